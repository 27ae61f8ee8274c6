/*
 * Routes clicks on LanguageActivity by mode. Mode 0 hides the footer, title and badge, then clicks
 * the icon; mode 1 confirms the chosen language; any other value goes back. Confirming stores the
 * language only when it differs from the saved one. It then starts HomeActivity when fromIntent is
 * set and OnboardActivity otherwise, clearing the task and finishing this screen. While
 * selectedLanguage equals the empty string, the confirm click does nothing.
 */
package currency.converter.exchange.ui.activity;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import currency.converter.exchange.ui.activity.onboard.OnboardActivity;
import prefs.AppPreferences;
import ui.binding.AdRecyclerBinding;
import androidx.viewbinding.ViewBinding;

public final class LanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int ignored = LanguageActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((AdRecyclerBinding) binding).footerLayout.setVisibility(8);
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((AdRecyclerBinding) binding).titleText.setVisibility(8);
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((AdRecyclerBinding) binding).badge.setVisibility(8);
                // The three views are hidden before the icon click is simulated, so they are
                // already gone when the icon's listener runs.
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((AdRecyclerBinding) binding).icon.performClick();
                return;
            }
            case 1: {
                int ignored = LanguageActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!Intrinsics.areEqual(activity.selectedLanguage, "")) {
                    // When the saved language already equals the pick, nothing is written and only
                    // navigation happens. The four branches differ only in that write and in the
                    // target activity.
                    if (Intrinsics.areEqual(AppPreferences.getLanguage(), activity.selectedLanguage)) {
                        if (activity.fromIntent) {
                            Intent intent = new Intent(activity, HomeActivity.class);
                            // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, which needs FLAG_ACTIVITY_NEW_TASK (268435456).
                            intent.addFlags(32768);
                            intent.addFlags(268435456);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            Intent intent = new Intent(activity, OnboardActivity.class);
                            intent.addFlags(32768);
                            intent.addFlags(268435456);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else if (activity.fromIntent) {
                        // The new language is written before navigating.
                        AppPreferences.setLanguage(activity.selectedLanguage);
                        Intent intent = new Intent(activity, HomeActivity.class);
                        intent.addFlags(32768);
                        intent.addFlags(268435456);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        AppPreferences.setLanguage(activity.selectedLanguage);
                        Intent intent = new Intent(activity, OnboardActivity.class);
                        intent.addFlags(32768);
                        intent.addFlags(268435456);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                int ignored = LanguageActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any mode other than 0 and 1 acts as the back button.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
