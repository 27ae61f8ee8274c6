/*
 * Handles a tap on a language in LanguageActivity's list. When fromIntent is not set, it first
 * restarts the bottom native ad if ads are enabled, and logs the click event once per screen. In
 * every case it then stores the code as selectedLanguage, marks it in the adapter, and shows the
 * done icon.
 */
package currency.converter.exchange.ui.activity;

import android.os.Bundle;
import android.util.Log;

import app.currency.adapter.LanguageAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.FirebaseAnalytics;
import analytics.AdEventLogger;
import currency.converter.exchange.R;
import data.LanguageItem;
import prefs.AppPreferences;
import ui.binding.AdRecyclerBinding;
import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.Job;

public final class LanguageSelectionHandler {
    public final LanguageActivity activity;

    public LanguageSelectionHandler(LanguageActivity activity) {
        this.activity = activity;
    }

    public final void onLanguageSelected(LanguageItem language) {
        Intrinsics.checkNotNullParameter(language, "language");
        LanguageActivity activity = this.activity;
        if (!activity.fromIntent) {
            // The old ad reference is dropped on each pick, even when native ads are off.
            activity.nativeAd = null;
            if (AppPreferences.shouldShowNativeAds()) {
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((AdRecyclerBinding) binding).emptyLayout.setVisibility(0);
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((AdRecyclerBinding) binding).headerLayout.setVisibility(8);
                // The running ad job is cancelled before a new one starts, so adJob tracks only
                // the latest showBottomNativeAd job.
                Job adJob = activity.adJob;
                if (adJob != null) {
                    adJob.cancel(null);
                }

                activity.adJob = activity.showBottomNativeAd();
            }

            // The click event is logged only once per screen
            if (!activity.languageClickLogged) {
                FirebaseAnalytics firebaseAnalytics = AdEventLogger.getAnalytics();
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("btn_language_click", (Bundle) null);
                }

                // The log line is written whether or not analytics is available.
                Log.d("@@@XXX", "Event: ".concat("btn_language_click"));
                activity.languageClickLogged = true;
            }
        }

        String code = language.code;
        activity.selectedLanguage = code;
        LanguageAdapter adapter = activity.languageAdapter;
        // A missing adapter throws UninitializedPropertyAccessException, so the adapter must be
        // set up before any pick.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLanguage");
            throw null;
        }
        Intrinsics.checkNotNullParameter(code, "langSelect");
        // The adapter keeps the selected code itself; notifyDataSetChanged rebinds every row, so
        // both the old and the new selection redraw.
        adapter.selectedCode = code;
        adapter.notifyDataSetChanged();
        ViewBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        ((AdRecyclerBinding) binding).icon.setImageResource(R.drawable.ic_done);
        binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        ((AdRecyclerBinding) binding).icon.setVisibility(0);
    }
}
