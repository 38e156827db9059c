/*
 * Runs the app's server requests through the support LoaderManager and routes each reply to the
 * screen that asked for it. Each public call method first checks connectivity. Offline, it shows
 * an error dialog whose Retry button calls the same method again with the same arguments. Online,
 * it restarts a loader under a fixed id and forces it to load. The matching callback builds the
 * data loader from the captured arguments. On completion it either stores the reply in a shared
 * public field or hands it to a fragment looked up by its class-name tag; a null reply brings up a
 * server-error dialog instead. Either way it then destroys the loader. Several requests share
 * loader ids 1 and 9, so a new request on a shared id restarts that id with its own callbacks.
 */
package jalriro.dda.com.ddafeedbackplot.base_classes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import cn.pedant.SweetAlert.SweetAlertDialog;

import jalriro.dda.com.ddafeedbackplot.api_dataloader.CategoryAPIDataLoader;
import jalriro.dda.com.ddafeedbackplot.api_dataloader.ChangePassAPIDataLoader;
import jalriro.dda.com.ddafeedbackplot.api_dataloader.GenratePassAPIDataLoader;
import jalriro.dda.com.ddafeedbackplot.api_dataloader.LoginAPIDataLoader;
import jalriro.dda.com.ddafeedbackplot.api_dataloader.PerameterAPIDataLoader;
import jalriro.dda.com.ddafeedbackplot.api_dataloader.SavePerameterAPIDataLoader;
import jalriro.dda.com.ddafeedbackplot.api_dataloader.UserDataAPIDataLoader;
import jalriro.dda.com.ddafeedbackplot.api_dataloader.UserInfoSaveAPIDataLoader;
import jalriro.dda.com.ddafeedbackplot.json.IPoJo;
import jalriro.dda.com.ddafeedbackplot.json_models.LoginReply;
import jalriro.dda.com.ddafeedbackplot.json_models.UserInfoSave;
import jalriro.dda.com.ddafeedbackplot.json_models.category.CategoryModel;
import jalriro.dda.com.ddafeedbackplot.json_models.permeters.PermetersModel;
import jalriro.dda.com.ddafeedbackplot.json_models.scheme.SchemeModel;
import jalriro.dda.com.ddafeedbackplot.json_models.user.UserModel;
import jalriro.dda.com.ddafeedbackplot.ui.Category;
import jalriro.dda.com.ddafeedbackplot.ui.ChangePassFragment;
import jalriro.dda.com.ddafeedbackplot.ui.Login;
import jalriro.dda.com.ddafeedbackplot.ui.MainActivity;
import jalriro.dda.com.ddafeedbackplot.ui.QuestionScreen;
import jalriro.dda.com.ddafeedbackplot.ui.UserDetail;
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;

public class BaseApi extends AppCompatActivity {

    /**
     * Holds the last successful user-info reply. A failed request leaves the previous value in
     * place.
     */
    public UserModel userInfo;
    public SchemeModel schemes;
    /**
     * Last category reply. It is assigned before a visible Category fragment is told through
     * categoryFetched.
     */
    public CategoryModel category;
    /**
     * Last parameter reply, assigned before a visible QuestionScreen is notified.
     */
    public PermetersModel perameters;
    public Handler handler;
    /**
     * Passed to the network check, to every data loader and to every dialog built here.
     */
    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        handler = new Handler();


    }

    /**
     * Every callback calls this when its loader delivers null. Any exception while building or
     * showing the dialog is swallowed, so the callback still goes on to destroy its loader.
     */
    private void showErrorMessage() {
        try {
            new SweetAlertDialog(
                    context,
                    SweetAlertDialog.ERROR_TYPE)
                    .setConfirmText("Ok")
                    .setTitleText("Server Error!")
                    .setContentText("No response from server, Please try Later!!").show();
        }catch (Exception e){}
    }

    /**
     * Id 6 serves only the category request. restartLoader drops any earlier loader on that id and
     * installs the callbacks built here, so the new schemeId is the one sent. forceLoad starts the
     * fetch at once rather than waiting on the loader's own start logic.
     */
    public void callCtegoryAsyncTask(final String schemeId) {
        if (Utility.isNetworkAvailable(context)) {
            getSupportLoaderManager().restartLoader(6, null,
                    getCtegoryCallBack(schemeId)).forceLoad();
        } else
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // Retry re-enters the whole method. Connectivity is checked again, and
                            // another dialog appears if the device is still offline.
                            callCtegoryAsyncTask(schemeId);
                        }
                    })
                    .setConfirmText("Retry")
                    .setTitleText("Network Error!")
                    .setContentText("network not found!").show();
    }

    /**
     * The anonymous callbacks capture schemeId. That is how the argument reaches the loader, since
     * the Bundle passed to restartLoader is null.
     */
    private LoaderManager.LoaderCallbacks<IPoJo> getCtegoryCallBack(final String schemeId) {
        return new LoaderManager.LoaderCallbacks<IPoJo>() {
            @Override
            public Loader<IPoJo> onCreateLoader(int id,
                                                Bundle args) {
                return new CategoryAPIDataLoader(context,schemeId);
            }

            @Override
            public void onLoadFinished(Loader<IPoJo> loader,
                                       final IPoJo data) {
                if (data != null) {
                    // Assumes the loader delivers a CategoryModel. Any other IPoJo type would
                    // throw ClassCastException here.
                    category = (CategoryModel) data;
                   Fragment frag=getSupportFragmentManager().findFragmentByTag(Category.class.getName());
                   // Category is notified only while visible. A hidden or absent Category is not
                   // called, though the reply stays in category.
                   if(frag!=null&&frag.isVisible()){
                       ((Category)frag).categoryFetched();
                   }
                } else {
                    showErrorMessage();
                }

                // Destroying the loader after each delivery keeps its result from being delivered
                // again. The next call then builds a fresh loader with new arguments.
                getSupportLoaderManager().destroyLoader(6);
            }

            @Override
            public void onLoaderReset(
                    Loader<IPoJo> loader) {
                // Also frees id 6 if the manager resets the loader.
                getSupportLoaderManager().destroyLoader(6);
            }
        };
    }

    /**
     * Same flow on id 7, with both schemeId and catId captured for PerameterAPIDataLoader.
     */
    public void callPerameterAsyncTask(final String schemeId,final String catId) {
        if (Utility.isNetworkAvailable(context)) {
            getSupportLoaderManager().restartLoader(7, null,
                    getPerameterCallBack(schemeId,catId)).forceLoad();
        } else
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            callPerameterAsyncTask(schemeId,catId);
                        }
                    })
                    .setConfirmText("Retry")
                    .setTitleText("Network Error!")
                    .setContentText("network not found!").show();
    }

    private LoaderManager.LoaderCallbacks<IPoJo> getPerameterCallBack(final String schemeId,final String catId) {
        return new LoaderManager.LoaderCallbacks<IPoJo>() {
            @Override
            public Loader<IPoJo> onCreateLoader(int id,
                                                Bundle args) {
                return new PerameterAPIDataLoader(context,schemeId,catId);
            }

            @Override
            public void onLoadFinished(Loader<IPoJo> loader,
                                       final IPoJo data) {
                if (data != null) {
                    // The field is set first, so it already holds the new reply when
                    // setSubPerameters runs.
                    perameters = (PermetersModel) data;
                    Fragment frag=getSupportFragmentManager().findFragmentByTag(QuestionScreen.class.getName());
                    if(frag!=null&&frag.isVisible()){
                        ((QuestionScreen)frag).setSubPerameters();
                    }
                } else {
                    showErrorMessage();
                }

                // Id 7 is released after both success and failure, so a retry always starts a new
                // loader.
                getSupportLoaderManager().destroyLoader(7);
            }

            @Override
            public void onLoaderReset(
                    Loader<IPoJo> loader) {
                getSupportLoaderManager().destroyLoader(7);
            }
        };
    }

    /**
     * Same flow on id 8. A null reply also stops MainActivity's shared progress indicator before
     * the error dialog.
     */
    public void callUserInFoAsyncTask(final String userId) {
        if (Utility.isNetworkAvailable(context)) {
            getSupportLoaderManager().restartLoader(8, null,
                    getUserCallBack(userId)).forceLoad();
        } else
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            callUserInFoAsyncTask(userId);
                        }
                    })
                    .setConfirmText("Retry")
                    .setTitleText("Network Error!")
                    .setContentText("network not found!").show();
    }

    private LoaderManager.LoaderCallbacks<IPoJo> getUserCallBack(final String userId) {
        return new LoaderManager.LoaderCallbacks<IPoJo>() {
            @Override
            public Loader<IPoJo> onCreateLoader(int id,
                                                Bundle args) {
                return new UserDataAPIDataLoader(context,userId);
            }

            @Override
            public void onLoadFinished(Loader<IPoJo> loader,
                                       final IPoJo data) {
                if (data != null) {
                    userInfo = (UserModel) data;
                    Fragment frag=getSupportFragmentManager().findFragmentByTag(UserDetail.class.getName());
                    // UserDetail is notified whenever it is found by tag, visible or not. The
                    // other callbacks also require isVisible.
                    if(frag!=null)
                        ((UserDetail)frag).userDataFetched();
                } else {
                    // The progress indicator is stopped only on failure; on success nothing here
                    // stops it.
                    MainActivity.progressCustom.stop();
                    showErrorMessage();
                }

                getSupportLoaderManager().destroyLoader(8);
            }

            @Override
            public void onLoaderReset(
                    Loader<IPoJo> loader) {
                getSupportLoaderManager().destroyLoader(8);
            }
        };
    }

    /**
     * Id 9 is also used by savePerametersAsyncTask. Starting either one restarts that id with its
     * own callbacks and arguments.
     */
    public void saveUserInFoAsyncTask(final String userId,final String email,final String mobile) {
        if (Utility.isNetworkAvailable(context)) {
            getSupportLoaderManager().restartLoader(9, null,
                    saveUserCallBack(userId,email,mobile)).forceLoad();
        } else
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            saveUserInFoAsyncTask(userId,email,mobile);
                        }
                    })
                    .setConfirmText("Retry")
                    .setTitleText("Network Error!")
                    .setContentText("network not found!").show();
    }


    private LoaderManager.LoaderCallbacks<IPoJo> saveUserCallBack(final String userId,final String email,final String mobileNo) {
        return new LoaderManager.LoaderCallbacks<IPoJo>() {
            @Override
            public Loader<IPoJo> onCreateLoader(int id,
                                                Bundle args) {
                return new UserInfoSaveAPIDataLoader(context,userId,email,mobileNo);
            }

            @Override
            public void onLoadFinished(Loader<IPoJo> loader,
                                       final IPoJo data) {
                if (data != null) {
                    // Assumes the loader delivers a UserInfoSave.
                    UserInfoSave save=(UserInfoSave)data;
                    // Only a cargo value of 1 reaches UserDetail.infoSaved. Any other value ends
                    // silently, with no dialog.
                    if(save.getCargo()==1) {
                        Fragment frag = getSupportFragmentManager().findFragmentByTag(UserDetail.class.getName());
                        if (frag != null && frag.isVisible())
                            ((UserDetail) frag).infoSaved();
                    }
                } else {
                    showErrorMessage();
                }

                getSupportLoaderManager().destroyLoader(9);
            }

            @Override
            public void onLoaderReset(
                    Loader<IPoJo> loader) {
                getSupportLoaderManager().destroyLoader(9);
            }
        };
    }

    /**
     * The username passed in goes to savePerametersCallBack as userId and on to
     * SavePerameterAPIDataLoader unchanged.
     */
    public void savePerametersAsyncTask(final String username) {
        if (Utility.isNetworkAvailable(context)) {
            getSupportLoaderManager().restartLoader(9, null,
                    savePerametersCallBack(username)).forceLoad();
        } else
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            savePerametersAsyncTask(username);
                        }
                    })
                    .setConfirmText("Retry")
                    .setTitleText("Network Error!")
                    .setContentText("network not found!").show();
    }

    private LoaderManager.LoaderCallbacks<IPoJo> savePerametersCallBack(final String userId) {
        return new LoaderManager.LoaderCallbacks<IPoJo>() {
            @Override
            public Loader<IPoJo> onCreateLoader(int id,
                                                Bundle args) {
                return new SavePerameterAPIDataLoader(context,userId);
            }

            @Override
            public void onLoadFinished(Loader<IPoJo> loader,
                                       final IPoJo data) {
                if (data != null) {
                    // This reply is also read as UserInfoSave. A cargo of 1 calls
                    // QuestionScreen.sendData while that screen is visible.
                    UserInfoSave save=(UserInfoSave)data;
                    if(save.getCargo()==1) {
                        Fragment frag = getSupportFragmentManager().findFragmentByTag(QuestionScreen.class.getName());
                        if (frag != null && frag.isVisible())
                            ((QuestionScreen) frag).sendData();
                    }
                } else {
                    showErrorMessage();
                }

                // Frees id 9 whichever of the two save requests finished.
                getSupportLoaderManager().destroyLoader(9);
            }

            @Override
            public void onLoaderReset(
                    Loader<IPoJo> loader) {
                getSupportLoaderManager().destroyLoader(9);
            }
        };
    }

    /**
     * Id 1 is shared by login, change-password and password generation. Calling any of them
     * restarts id 1 with that request's callbacks.
     */
    public void callLoginAsyncTask(final String userName, final String password) {
        if (Utility.isNetworkAvailable(context)) {
            getSupportLoaderManager().restartLoader(1, null,
                    getLoginCallBack(userName, password)).forceLoad();
        } else
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            callLoginAsyncTask(userName, password);
                        }
                    })
                    .setConfirmText("Retry")
                    .setTitleText("Network Error!")
                    .setContentText("network not found!").show();
    }

    private LoaderManager.LoaderCallbacks<IPoJo> getLoginCallBack(final String userName, final String password) {
        return new LoaderManager.LoaderCallbacks<IPoJo>() {
            @Override
            public Loader<IPoJo> onCreateLoader(int id,
                                                Bundle args) {
                return new LoginAPIDataLoader(context,userName, password);
            }

            @Override
            public void onLoadFinished(Loader<IPoJo> loader,
                                       final IPoJo data) {
                if (data != null) {
                    LoginReply reply = (LoginReply) data;
                    // Only the reply's cargo value reaches Login, and only while that fragment is
                    // visible.
                    Fragment frag=getSupportFragmentManager().findFragmentByTag(Login.class.getName());
                    if(frag!=null&&frag.isVisible()){
                            ((Login)frag).passwordCheckReply(reply.getCargo());
                    }
                } else {
                    // A null reply stops the shared progress indicator first, then shows the
                    // server-error dialog.
                    MainActivity.progressCustom.stop();
                    showErrorMessage();
                }

                getSupportLoaderManager().destroyLoader(1);
            }

            @Override
            public void onLoaderReset(
                    Loader<IPoJo> loader) {
                getSupportLoaderManager().destroyLoader(1);
            }
        };
    }

    /**
     * Same flow as login on id 1, with the reply going to ChangePassFragment.
     */
    public void callchangePassAsyncTask(final String userName, final String pass) {
        if (Utility.isNetworkAvailable(context)) {
            getSupportLoaderManager().restartLoader(1, null,
                    getchangePassCallBack(userName, pass)).forceLoad();
        } else
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            callchangePassAsyncTask(userName, pass);
                        }
                    })
                    .setConfirmText("Retry")
                    .setTitleText("Network Error!")
                    .setContentText("network not found!").show();
    }

    private LoaderManager.LoaderCallbacks<IPoJo> getchangePassCallBack(final String userNam, final String pass) {
        return new LoaderManager.LoaderCallbacks<IPoJo>() {
            @Override
            public Loader<IPoJo> onCreateLoader(int id,
                                                Bundle args) {
                return new ChangePassAPIDataLoader(context,userNam, pass);
            }

            @Override
            public void onLoadFinished(Loader<IPoJo> loader,
                                       final IPoJo data) {
                if (data != null) {
                    // The whole reply is cast to LoginReply and handed over, not just its cargo as
                    // in the login callback.
                    Fragment frag=getSupportFragmentManager().findFragmentByTag(ChangePassFragment.class.getName());
                    if(frag!=null&&frag.isVisible())
                        ((ChangePassFragment)frag).passwordChanged((LoginReply) data);
                } else {
                    MainActivity.progressCustom.stop();
                    showErrorMessage();
                }

                getSupportLoaderManager().destroyLoader(1);
            }

            @Override
            public void onLoaderReset(
                    Loader<IPoJo> loader) {
                getSupportLoaderManager().destroyLoader(1);
            }
        };
    }

    /**
     * Also on id 1. The type, phone and email are captured and passed unchanged to
     * GenratePassAPIDataLoader.
     */
    public void callGenratePassword( final String type, final String phone, final String email) {
        if (Utility.isNetworkAvailable(context)) {
            getSupportLoaderManager().restartLoader(1, null,
                    getGenratePasswordCallBack(type,phone,email)).forceLoad();
        } else
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            callGenratePassword(type,phone,email);
                        }
                    })
                    .setConfirmText("Retry")
                    .setTitleText("Network Error!")
                    .setContentText("network not found!").show();
    }

    private LoaderManager.LoaderCallbacks<IPoJo> getGenratePasswordCallBack(final String type, final String phone,
                                                                            final String email) {
        return new LoaderManager.LoaderCallbacks<IPoJo>() {
            @Override
            public Loader<IPoJo> onCreateLoader(int id,
                                                Bundle args) {
                return new GenratePassAPIDataLoader(context,type,phone, email);
            }

            @Override
            public void onLoadFinished(Loader<IPoJo> loader,
                                       final IPoJo data) {
                if (data != null) {
                    // The reply goes to UserDetail, as a LoginReply, and only while that fragment
                    // is visible.
                    Fragment frag=getSupportFragmentManager().findFragmentByTag(UserDetail.class.getName());
                    if(frag!=null&&frag.isVisible()){
                         ((UserDetail)frag).passwordChanged((LoginReply) data);
                    }
                } else {
                    MainActivity.progressCustom.stop();
                    showErrorMessage();
                }

                getSupportLoaderManager().destroyLoader(1);
            }

            @Override
            public void onLoaderReset(
                    Loader<IPoJo> loader) {
                getSupportLoaderManager().destroyLoader(1);
            }
        };
    }
}
