/*
 * Turns a JSON object into any IPoJo model type by handing it to a fresh default Gson instance.
 * Because that Gson is plain, the enclosing converter's underscore naming policy does not apply
 * here: keys must match the Java field name or its @SerializedName value.
 */
package jalriro.dda.com.ddafeedbackplot.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class Deserializer implements JsonDeserializer<IPoJo> {

    /**
     * A fresh Gson is built on every call, so it carries no registered adapters and cannot recurse
     * back into this deserializer.
     */
    @Override
    public IPoJo deserialize(JsonElement json, Type objectType, JsonDeserializationContext context)
            throws JsonParseException {
        // A JSON array or primitive makes Gson's getAsJsonObject throw IllegalStateException.
        JsonObject jsonObject = json.getAsJsonObject();
        return new Gson().fromJson(jsonObject, objectType);
    }

}
