/*
 * Gives fragments a shared way to do UI work from background threads: subclasses run loading on
 * mExecutor, then call myFragmentHandler, which stores arguments and posts a message handled on
 * the thread the fragment was created on. That handler shows and closes a progress dialog, shows
 * rating and search dialogs, sets percent text and toasts, refreshes adapter ranges, sets a
 * favorites icon and starts ad setup. onDestroy closes a dialog still showing and drops every
 * queued message, so nothing posted earlier runs after the fragment is destroyed.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.activity.SearchResultListActivity;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.MyAds;
import norvaria.sexy.anime.girl.wallpapers.utils.MySharedPreferences;
import norvaria.sexy.anime.girl.wallpapers.utils.MyUtils;

public class BaseFragment extends Fragment {
    /**
     * The no-argument Handler constructor binds to the Looper of the thread running this
     * initializer, so every message and posted runnable runs on that thread.
     */
    protected MyFragmentHandler myFragmentHandler=new MyFragmentHandler(this);
    // Background work of the fragment. A thread left idle for a minute ends, so taps and page
    // turns reuse threads instead of leaving one behind each.
    protected ExecutorService mExecutor=Executors.newCachedThreadPool();

    /**
     * Both only post a message, so they may be called from any thread; the dialog appears later,
     * when the handler's thread processes it.
     */
    public void showSearchDialog() {
        myFragmentHandler.showSearchDialog();
    }
    public void showRatingDialog(){
        myFragmentHandler.showRatingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is closed here, as its queued dismiss is removed below.
        if (myFragmentHandler.mProgressDialog != null && myFragmentHandler.mProgressDialog.isShowing())
            myFragmentHandler.mProgressDialog.dismiss();
        // A null token matches everything, so all pending messages and posted runnables are
        // removed, including observers that subclasses post through this handler.
        myFragmentHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static class that holds the fragment only through a WeakReference, so queued messages do not
     * keep the fragment strongly reachable. Each public method stores its arguments in fields and
     * then posts an empty message whose what picks the action. If a second call comes before the
     * first is handled, it overwrites those fields, and both messages then use the latest values.
     * An adapter update carries its own range in its message instead, so none is lost.
     */
    public static class MyFragmentHandler extends Handler {
        /**
         * Each code is distinct and picks one branch of the switch in handleMessage; a code with
         * no case does nothing.
         */
        private static final int MSG_SHOW_PROGRESS_DIALOG = 0;
        private static final int MSG_DISMISS_PROGRESS_DIALOG = 1;
        private static final int MSG_SHOW_RATING_DIALOG = 2;
        private static final int MSG_SHOW_SEARCH_DIALOG = 3;
        private static final int MSG_SHOW_EXIT_DIALOG = 4;
        private static final int MSG_SHOW_PROGRESS_TXT = 5;
        private static final int MSG_SHOW_TOAST = 6;
        private static final int MSG_UPDATE_RECYCLEVIEW_ADAPTER = 7;
        private static final int MSG_UPDATE_FAVORITES_VIEW = 8;
        private static final int MSG_INIT_FULLADS = 9;

        WeakReference<Fragment> mFragment;
        /**
         * Only the most recently shown progress dialog is kept, and the dismiss message closes
         * only that one.
         */
        MaterialDialog mProgressDialog;
        String mDialogTitle,mDialogContent;
        String mToastContent;
        TextView mProgressTxt;
        int mProgressPercent;
        ImageView mFavoritesView;
        boolean mIsFavoritesSelected;
        private MyFragmentHandler(Fragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // When the fragment is no longer attached, every message is dropped here, dismiss
            // included; onDestroy closes the dialog itself for that reason.
            if(mFragment.get().getActivity()==null){
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_PROGRESS_DIALOG:
                    try {
                        FragmentActivity activity= mFragment.get().getActivity();
                        if(activity!=null) {
                            // progress(true, 0) makes an indeterminate spinner, and the dialog is
                            // kept so MSG_DISMISS_PROGRESS_DIALOG can close it.
                            mProgressDialog =
                                    new MaterialDialog.Builder(activity)
                                            .title(mDialogTitle)
                                            .content(mDialogContent)
                                            .progress(true, 0)
                                            .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case MSG_DISMISS_PROGRESS_DIALOG:
                    try {
                        // The null check covers a dismiss handled before any show, and isShowing
                        // skips a dialog already closed.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SHOW_RATING_DIALOG:
                    try {
                        final Activity activity=mFragment.get().getActivity();
                        if(activity!=null) {
                            new MaterialDialog.Builder(activity)
                                    .title(mFragment.get().getString(R.string.dialog_rating_title))
                                    .content(AppUtils.ratingDialogMsg)
                                    .positiveText(mFragment.get().getString(R.string.dialog_positive))
                                    .onPositive((dialog, which) -> {
                                        dialog.dismiss();
                                        try {
                                            // The flag is saved before the store is opened, so it
                                            // stays set even if startActivity throws into the
                                            // catch below.
                                            MySharedPreferences.getInstance(mFragment.get().getContext()).setHasShowRatingDialog(true);
                                            final String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
                                            // The market URI opens this package's store page; if
                                            // no app handles it, startActivity throws and the
                                            // catch only prints the trace.
                                            mFragment.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    })
                                    .negativeText(mFragment.get().getString(R.string.dialog_negative))
                                    .onNegative((dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SHOW_SEARCH_DIALOG:
                    try {
                        final Activity activity=mFragment.get().getActivity();
                        if(activity!=null) {
                            new MaterialDialog.Builder(activity)
                                    .title(mFragment.get().getString(R.string.dialog_search_title))
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(R.string.dialog_search_input_hint, R.string.dialog_search_input_prefill, (dialog, input) -> {
                                    })
                                    .positiveText(mFragment.get().getString(R.string.dialog_search_positive))
                                    .onPositive((dialog, which) -> {
                                        dialog.dismiss();
                                        String searchTxt="";
                                        if(dialog.getInputEditText()!=null) {
                                            // Surrounding spaces are trimmed, so "  cat " is
                                            // passed as "cat"; an empty entry still opens the
                                            // result screen with an empty "keywords" extra.
                                            searchTxt = dialog.getInputEditText().getText().toString().trim();
                                            Intent intent=new Intent(mFragment.get().getActivity(),SearchResultListActivity.class);
                                            intent.putExtra("keywords",searchTxt);
                                            ActivityCompat.startActivity(activity,intent,null);
                                        }
                                    })
                                    .negativeText(mFragment.get().getString(R.string.dialog_search_negative))
                                    .onNegative((dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SHOW_PROGRESS_TXT:
                    // Uses whichever TextView and percent were set last; percent 42 shows as
                    // "42%".
                    mProgressTxt.setText(mProgressPercent + "%");
                    break;
                case MSG_SHOW_TOAST:
                    Activity activity=mFragment.get().getActivity();
                    if (activity!= null) {
                        // The application context lets the toast outlive the activity's window.
                        MyUtils.showToast(activity.getApplication(),mToastContent);
                    }
                    break;
                case MSG_UPDATE_RECYCLEVIEW_ADAPTER:
                    ((RecyclerView.Adapter) msg.obj).notifyItemRangeChanged(msg.arg1,msg.arg2);
                    break;
                case MSG_UPDATE_FAVORITES_VIEW:
                    synchronized (mFavoritesView){
                        // Applies the view and flag last passed to setFavoritesView, which may be
                        // newer than the call that posted this message.
                        mFavoritesView.setSelected(mIsFavoritesSelected);
                    }
                    break;
                case MSG_INIT_FULLADS:
                    FragmentActivity activity1= mFragment.get().getActivity();
                    if(activity1!=null){
                        // A new MyAds is built for each message, using the activity attached at
                        // handling time.
                        new MyAds(activity1).initAllFullADs();
                    }
                    break;
            }

        }

    /**
     * Title and content are read only when the dialog is built, not when this is called.
     */
    public void showProgressDialog(String title,String content){
        mDialogTitle=title;
        mDialogContent=content;
        sendEmptyMessage(MSG_SHOW_PROGRESS_DIALOG);
    }
        public void dismissProgressDialog(){
        sendEmptyMessage(MSG_DISMISS_PROGRESS_DIALOG);
    }
        public void showRatingDialog(){
        sendEmptyMessage(MSG_SHOW_RATING_DIALOG);
    }
        public void showSearchDialog(){
        sendEmptyMessage(MSG_SHOW_SEARCH_DIALOG);
    }
        /**
         * The TextView is kept in a field and written on the handler's thread, so the caller may
         * be on any thread.
         */
        public void showProgressTxt(TextView txt,int percent){
        mProgressTxt=txt;
        mProgressPercent=percent;
        sendEmptyMessage(MSG_SHOW_PROGRESS_TXT);
    }
        public void showToast(String content){
            mToastContent=content;
            sendEmptyMessage(MSG_SHOW_TOAST);
        }
        public void updateAdapter(RecyclerView.Adapter adapter, int startIdx, int nums){
            // obtainMessage takes a Message from the shared pool and fills what, arg1, arg2 and
            // obj in one step.
            sendMessage(obtainMessage(MSG_UPDATE_RECYCLEVIEW_ADAPTER,startIdx,nums,adapter));
        }
    /**
     * The view and flag are applied on the handler's thread, so the icon is never touched from the
     * caller's thread.
     */
    public void setFavoritesView(ImageView favoritesView,boolean isFavoritesSelected){
        mFavoritesView=favoritesView;
        mIsFavoritesSelected=isFavoritesSelected;
        sendEmptyMessage(MSG_UPDATE_FAVORITES_VIEW);
    }
    /**
     * Only posts; MyAds is created on the handler's thread.
     */
    public void setMsgInitFullads(){
        sendEmptyMessage(MSG_INIT_FULLADS);
    }
    }
}
