/*
 * Declares the server's endpoints as synchronous Retrofit calls. Each path is appended to the
 * endpoint set in RestAdaptorFactory, and replies are parsed by the Gson converter into the
 * declared model.
 */
package jalriro.dda.com.ddafeedbackplot.json;

import jalriro.dda.com.ddafeedbackplot.json_models.LoginReply;
import jalriro.dda.com.ddafeedbackplot.json_models.UserInfoSave;
import jalriro.dda.com.ddafeedbackplot.json_models.category.CategoryModel;
import jalriro.dda.com.ddafeedbackplot.json_models.permeters.PermetersModel;
import jalriro.dda.com.ddafeedbackplot.json_models.scheme.SchemeModel;
import jalriro.dda.com.ddafeedbackplot.json_models.user.UserModel;

import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

/**
 * Each method returns its model directly, so a call blocks until the reply arrives and must run
 * off the Android main thread. In Retrofit 1, network or HTTP failures surface as RetrofitError.
 */
public interface IDdaAPI {
    /**
     * The map entries are sent as URL query parameters. A null map value leaves that key out.
     */
    @GET("/GetCategory")
    CategoryModel getCategory(@QueryMap Map qmap);

    @GET("/GetSubParameter")
    PermetersModel getPerameters(@QueryMap Map qmap);

    /**
     * Takes no parameters, so the request carries no query string.
     */
    @GET("/GetScheme")
    SchemeModel getScheme();

    @GET("/login")
    LoginReply getLogin(@QueryMap Map qmap);

    @GET("/GetUserDetails")
    UserModel getUserData(@QueryMap Map qmap);

    @GET("/SaveUserHousing")
    UserInfoSave saveUserInfo(@QueryMap Map qmap);

    @GET("/sendpasswordonmail")
    LoginReply GenratePass(@QueryMap Map qmap);

    @GET("/changepassword")
    LoginReply changePass(@QueryMap Map qmap);


    /**
     * Unlike the GET calls, this one sends the map as a form-encoded body, so values do not appear
     * in the URL.
     */
    @FormUrlEncoded
    @POST("/SaveSchemeParameter")
    UserInfoSave savePerameters(@FieldMap Map qmap);
}
