/*
 * Builds the Gson converter that the REST adapter uses to turn server replies into model objects.
 * The caller chooses which type gets the custom deserializer.
 */
package jalriro.dda.com.ddafeedbackplot.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

import retrofit.converter.GsonConverter;

public class GsonConverterFactory {
    public static GsonConverter getGsonConverter(Type typeClss, JsonDeserializer<IPoJo> deserialize) {

        // LOWER_CASE_WITH_UNDERSCORES only renames fields without @SerializedName. For example,
        // SCHEMEID would be read from s_c_h_e_m_e_i_d, while cargo stays cargo. The adapter is
        // bound to the exact typeClss and not to its subtypes.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(typeClss, deserialize).create();

        return new GsonConverter(gson);
    }
}
