package jalriro.dda.com.ddafeedbackplot.json;

import java.io.Serializable;

/**
 * Marker interface for the JSON models handled by {@link Deserializer}.
 */
public interface IPoJo extends Serializable {

}
