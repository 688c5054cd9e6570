/*
 * Turns a banner or popup link into navigation. click unwraps the view's context to find the
 * hosting Activity. Support links go through MainActivity's NavController, and every other link
 * starts GameWebActivity with a full address.
 */
package com.gs.ic7.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;

import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.ui.GameWebActivity;

/**
 * Follows the link of a banner or popup picture. "#/Service" is the in-app support page; a full
 * address opens as a web page; any other link is a page of the site, opened from the server's
 * address. An empty link does nothing.
 */
public class BannerClick {

    public static void click(View anchor, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Activity activity = activityOf(anchor.getContext());
        if (activity == null) {
            return;
        }
        // The support route works only inside MainActivity. In any other activity the link falls
        // through and opens as baseUrl + "/#/Service…".
        if (link.startsWith("#/Service") && activity instanceof MainActivity) {
            NavController controller = MainActivity.getNavControllerLiveData((MainActivity) activity).getValue();
            // The LiveData may not hold a controller yet, and in that case the tap is dropped.
            if (controller != null) {
                controller.navigate(R.id.support_fragment);
            }
            return;
        }
        // A link such as "promo/1" becomes baseUrl + "/promo/1", while a link starting with "http"
        // is used unchanged.
        String url = link.startsWith("http") ? link : HttpHelper.baseUrl + "/" + link;
        Intent intent = new Intent(activity, GameWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    private static Activity activityOf(Context context) {
        // A view's context may wrap the Activity, so each wrapper is peeled with getBaseContext
        // until an Activity appears. A context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
