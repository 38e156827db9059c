/*
 * App-wide constants: preference key strings, identifier strings, numeric codes, image sizes and
 * timing values. Every member is static and all but POST_IMG_WIDTH are final with literal values,
 * so they are compile-time constants inlined wherever they are used.
 */
package jalriro.dda.com.ddafeedbackplot.utilities;

public class Constants {
	/**
	 * Name of the preference store, separate from the per-value key strings that follow.
	 */
	public static final String APP_PREF = "com.startxlabs.inweon.smartserve.pref";
	/**
	 * Key strings; all thirty values up to SHARED_PREF_HAS_LOCATION are distinct, so no two
	 * settings share a key.
	 */
	public static final String SHARED_PREF_VALUE_LOCALE = "locale";
	public static final String SHARED_PREF_POS_VALUE_LANGUAGE_LOCALE = "localePos";
	public static final String SHARED_PREF_APP_LANGUAGE = "app_language";
	public static final String SHARED_PREF_USER_STATUS = "user_status";
	public static final String SHARED_PREF_X_AUTH_TOKEN = "auth_token";
	public static final String SHARED_PREF_HARDWARE_ID = "harware_id";
	public static final String SHARED_PREF_APP_VERSION_STRING = "ver_string_id";
	public static final String SHARED_PREF_IS_REGISTERED = "register_status";
	public static final String SHARED_PREF_LOGIN_STATUS = "login_status";
	public static final String SHARED_PREF_PUSH_REG_ID = "push_id";
	public static final String SHARED_PREF_USER_ID = "user_id";
	public static final String SHARED_PREF_USER_STREET_NUMBER = "street";
	public static final String SHARED_PREF_USER_INSIDE= "inside";
	public static final String SHARED_PREF_USER_COLOGNE  = "cologne";
	public static final String SHARED_PREF_USER_EMAIL  = "user_email";
	public static final String SHARED_PREF_USER_STREETS  = "streets";
	public static final String SHARED_PREF_USER_AUTH_TOKEN  = "user_auth_token";
	public static final String SHARED_PREF_SELECTED_BRANCH_ID  = "sel_branch_id";
	public static final String SHARED_PREF_SELECTED_ADDRESS_ID  = "sel_address_id";
	public static final String SHARED_PREF_USER_F_NAME = "f_name";
	public static final String SHARED_PREF_USER_L_NAME = "l_name";
	public static final String SHARED_PREF_USER_TELEPHONE = "telephone";
	public static final String SHARED_PREF_USER_COMMENT = "comment";
	public static final String SHARED_PREF_FB_USER_ID = "fb_user_id";
	public static final String SHARED_PREF_FB_LOGIN_ID = "login_id";
	public static final String SHARED_PREF_USER_LAT = "lattitude";
	public static final String SHARED_PREF_USER_LNG = "longitude";
	public static final String SHARED_PREF_NEARBY_NOTIF = "nearby_post";
	public static final String SHARED_PREF_POST_REPLY_NOTIF = "reply_notif";
	public static final String SHARED_PREF_HAS_LOCATION = "hasLocation";

	public static final int API_VERSION = 3;
	public static final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
	public static final String FACEBOOK_PERMISSION = "publish_stream";
	public static final String GOOGLE_SIMPLE_API_ACESS_KEY = "YOUR_GOOGLE_API_KEY";
    public static final String FLURRY_ANALYTICS_KEY = "YOUR_FLURRY_API_KEY";

	/**
	 * As a compile-time true constant, any branch guarded by it is always taken.
	 */
	public static final boolean IS_DEBUG = true;
	public static final int POST_THUMB_WIDTH = 200;

	public static final String TERMS_URL = "http://www.lipsum.com/";

	/**
	 * Two distinct labels for the kind of stored data.
	 */
	public static final String DATA_TYPE_PERMANENT = "parmanent";
	public static final String DATA_TYPE_TEMP = "temp";
	/**
	 * CHECK_OUT and BACK are distinct codes, 1 and 2, so they can be told apart in a switch.
	 */
	public static final int CHECK_OUT = 1;
	public static final int BACK = 2;
	public static final String DB_NAME = "free_talk_db";
	/**
	 * The identifier strings from here to OUTFIT_UPLOAD, leaving out SOCKET_FAILED, all have
	 * distinct values, so each names one entry uniquely.
	 */
	public static final String MAIN_FRAGMENT = "main_frag";
	public static final String TAG_FRAG = "tag_frag";
	public static final String IMAGE_VIEW_FRAG = "image_view_frag";
	public static final String REVIEW_FRAG = "review_frag";
	public static final String SEARCH_FRAG = "search_frag";
	public static final String VOTED_FRAG = "voted_frag";
	public static final String CROP_FRAG = "crop_frag";
	public static final String GALLERY_FRAG = "gallery_frag";
	public static final String PROFILE_EDIT = "edit_profile";

	public static final String SOCKET_FAILED="socket_connection_failed";

	public static final String MAP_VIEW_FRAG = "map_view_frag";
	public static final String PRIVACY_POLICY = "privacy_policy";
	public static final String SIGNUP = "signUp";
	public static final String SHOW_CARD_LIST = "show_card_list";
	public static final String SHOW_VIEW_MAP = "show_view_map";
	public static final String SHOW_VIEW_LIST = "show_view_list";

	public static final String TERMS = "terms_and_conditions";
	public static final String LOGIN = "login";
	public static final String CONFIRM_FRAG = "confirm";
	public static final String PAYMENT = "payment";
	public static final String PROFILE = "profile";
	public static final String PROFILE_VIEW = "view_profile";
	public static final String SETTING_FRAG = "setting_frag";
	public static final String FEED = "feed";
	public static final String EVENT_FRAG = "event_frag";
	public static final String HOME = "home";
	public static final String NOTIFICATION = "notification";
    public static final String CUSTOM_CAMERA = "custom_camera";


    public static final String OUTFIT_UPLOAD = "outfit_upload";
	/**
	 * 300000 ms is five minutes.
	 */
	public static final int RESTART_API_CALLING = 300000; // in milli seconds
	/**
	 * 10000 ms is ten seconds.
	 */
	public static final int CONNECTION_TIME_OUT = 10000 ;// in milli seconds
	public static final String REST_NOT_FIND = "RestNotFind";
	// Constant for intent filter (notification receiver)
	public static final String ACTION_INTENT_CANCEL_NOTIFICATION = "Order Cancellation";
	/**
	 * The only non-final member, so code anywhere can reassign it at run time, and later readers
	 * see the new value.
	 */
	public static int POST_IMG_WIDTH = 1280;
	/**
	 * Thumbnails are square, 400 by 400.
	 */
	public static final int THUMB_HEIGHT = 400;
	public static final int THUMB_WIDTH = 400;
	/**
	 * 5000 ms is five seconds.
	 */
	public static final int RESTART_SOCKET_CALLING = 5000; //in milli seconds

	/**
	 * Two distinct response-type labels, compared as exact strings.
	 */
	public static final String RESPONSE_TYPE_POLY = "poly";
	public static final String RESPONSE_TYPE_ROOM = "room";
	public static final int ROOM_SIZE = 9;
}
