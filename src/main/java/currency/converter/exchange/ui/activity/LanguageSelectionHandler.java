package currency.converter.exchange.ui.activity;

import android.os.Bundle;
import android.util.Log;

import app.currency.adapter.LanguageAdapter;
import analytics.EventLogger;
import checks.Assertions;
import com.google.firebase.analytics.FirebaseAnalytics;
import currency.converter.exchange.R;
import models.LanguageItem;
import prefs.AppPreferences;
import ui.binding.ActivityLanguageBinding;
import viewbinding.LayoutBinding;

import kotlinx.coroutines.l1_2;

public final class LanguageSelectionHandler {
    public final LanguageActivity activity;

    public LanguageSelectionHandler(LanguageActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when a language row is tapped. It marks the row selected and shows the done button.
     */
    public final void onLanguageSelected(LanguageItem language) {
        Assertions.checkNotNullParameter(language, "language");
        LanguageActivity activity = this.activity;
        // Native ads and click logging run only when fromIntent is false.
        if (!activity.fromIntent) {
            // The earlier native ad is dropped before a new one is requested.
            activity.nativeAd = null;
            if (AppPreferences.shouldShowNativeAds()) {
                LayoutBinding binding = activity.binding;
                Assertions.checkNotNull(binding);
                ((ActivityLanguageBinding) binding).emptyLayout.setVisibility(0);
                binding = activity.binding;
                Assertions.checkNotNull(binding);
                ((ActivityLanguageBinding) binding).headerLayout.setVisibility(8);
                l1_2 adJob = activity.adJob;
                if (adJob != null) {
                    adJob.a(null);
                }

                activity.adJob = Assertions.launch(com.bumptech.glide.c_2.n(activity), null, null,
                        new LanguageActivity$initNativeAds2$1(activity, null), 3);
            }

            // The click event is logged only once per screen
            if (!activity.languageClickLogged) {
                FirebaseAnalytics firebaseAnalytics = EventLogger.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a.zza("btn_language_click", (Bundle) null);
                }

                Log.d("@@@XXX", "Event: ".concat("btn_language_click"));
                activity.languageClickLogged = true;
            }
        }

        String code = language.code;
        activity.selectedLanguage = code;
        LanguageAdapter adapter = activity.languageAdapter;
        // The adapter must be set before any selection, or an uninitialized-property exception is
        // thrown.
        if (adapter == null) {
            Assertions.throwUninitializedPropertyAccessException("adapterLanguage");
            throw null;
        }
        Assertions.checkNotNullParameter(code, "langSelect");
        adapter.selectedCode = code;
        // notifyDataSetChanged rebinds every row against the new selectedCode.
        adapter.notifyDataSetChanged();
        LayoutBinding binding = activity.binding;
        Assertions.checkNotNull(binding);
        ((ActivityLanguageBinding) binding).doneButton.setImageResource(R.drawable.ic_done);
        binding = activity.binding;
        Assertions.checkNotNull(binding);
        ((ActivityLanguageBinding) binding).doneButton.setVisibility(0);
    }
}
