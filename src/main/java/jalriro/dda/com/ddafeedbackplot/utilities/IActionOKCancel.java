/*
 * Parcelable callback with OK, neutral and cancel handlers, each taking an int request code.
 */
package jalriro.dda.com.ddafeedbackplot.utilities;

import android.os.Parcelable;

public interface IActionOKCancel  extends Parcelable{

	public void onActionOk(int request);

	public void onActionNeutral(int request);

	public void onActionCancel(int request);

}
