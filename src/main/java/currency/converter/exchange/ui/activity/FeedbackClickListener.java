/*
 * Routes clicks on FeedbackActivity views by mode. Mode 0 goes back, 1 forwards the click to the
 * send button, and 2 builds and sends the feedback email. Modes 3 through 6, and any higher value,
 * each toggle one of five option flags and restyle that option's button. The flags live on the
 * activity and are shared: the toggle modes flip them and the send mode reads them into the mail
 * body. Every mode reads activity.binding through checkNotNull, so clicks must arrive only while
 * the binding is set.
 */
package currency.converter.exchange.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import currency.converter.exchange.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FeedbackBinding;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int ignored = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Back goes through the OnBackPressedDispatcher, so registered back callbacks run
                // just as they do for a system back.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                int ignored = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FeedbackBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FeedbackBinding) binding).btnSend.performClick();
                return;
            }
            case 2: {
                int ignored = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Sending needs either typed text or at least one chosen option.
                boolean anyOptionSelected = activity.poorEffectSelected || activity.bugsSelected
                        || activity.faceDetailsSelected || activity.premiumSelected || activity.distortionSelected;

                FeedbackBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                // When the text is empty and no option is chosen, the send image is styled as
                // disabled and no mail goes out.
                if (!(String.valueOf(((FeedbackBinding) binding).input.getText()).length() > 0) && !anyOptionSelected) {
                    binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FeedbackBinding) binding).imgBtnSend.setBackgroundResource(R.drawable.bg_btn_disable);
                } else {
                    // Each chosen option adds its label and " - ". An unchosen one adds
                    // an empty string, so the body holds only chosen options.
                    String poorEffect = activity.poorEffectSelected
                            ? activity.getResources().getString(R.string.poor_effect) + " - " : "";
                    String bugs = activity.bugsSelected
                            ? activity.getResources().getString(R.string.bugs) + " - " : "";
                    String faceDetails = activity.faceDetailsSelected
                            ? activity.getResources().getString(R.string.face_details) + " - " : "";
                    String premium = activity.premiumSelected
                            ? activity.getResources().getString(R.string.premium) + " - " : "";
                    String distortion = activity.distortionSelected
                            ? activity.getResources().getString(R.string.distortion) + " - " : "";
                    String feedbackEmail = activity.getResources().getString(R.string.feedback_email);
                    String[] recipients = new String[]{feedbackEmail};
                    Intrinsics.checkNotNullExpressionValue(feedbackEmail, "resources.getString(R.string.feedback_email)");
                    String subject = activity.getResources().getString(R.string.rating_subject_email);
                    Intrinsics.checkNotNullExpressionValue(subject, "resources.getString(R.string.rating_subject_email)");
                    binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    // For example, with bugs and premium chosen and the text "crash on start", the
                    // body is the bugs label, " - ", the premium label, " - ", then "crash on
                    // start".
                    String body = poorEffect + bugs + faceDetails + premium + distortion + ((FeedbackBinding) binding).input.getText();
                    Intrinsics.checkNotNullParameter(body, "body");
                    // The SEND intent of type message/rfc822 carries the recipients, subject and
                    // body as the standard EMAIL, SUBJECT and TEXT extras.
                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
                    emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                    emailIntent.putExtra("android.intent.extra.TEXT", body);
                    // With the package pinned, resolveActivity returns null when that app is
                    // absent, which leads to the fallback branch.
                    emailIntent.setPackage("com.google.android.gm");
                    if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(emailIntent);
                    } else {
                        // Gmail is not installed: let the user pick any mail app
                        Intent emailSelectorIntent = new Intent("android.intent.action.SENDTO");
                        emailSelectorIntent.setData(Uri.parse("mailto:"));
                        Intent chooserIntent = new Intent("android.intent.action.SEND");
                        // The SENDTO mailto selector limits the chooser to apps that handle mailto
                        // links, while the outer SEND intent still carries the extras.
                        chooserIntent.setSelector(emailSelectorIntent);
                        chooserIntent.putExtra("android.intent.extra.EMAIL", new String[]{feedbackEmail});
                        chooserIntent.putExtra("android.intent.extra.SUBJECT", subject);
                        chooserIntent.putExtra("android.intent.extra.TEXT", body);

                        try {
                            // If no app can take the chooser intent, the ActivityNotFoundException
                            // becomes a short toast instead of a crash.
                            activity.startActivity(Intent.createChooser(chooserIntent, "Send mail..."));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, activity.getString(R.string.no_email_app), 0).show();
                        }
                    }
                }
                return;
            }
            case 3: {
                int ignored = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is flipped in place and its new value sets the button style, so each
                // click switches between selected and unselected.
                boolean selected = activity.poorEffectSelected ^= true;
                FeedbackBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                TextView btnPoorEffect = ((FeedbackBinding) binding).btnPoorEffect;
                Intrinsics.checkNotNullExpressionValue(btnPoorEffect, "binding!!.btnPoorEffect");
                activity.styleOption(btnPoorEffect, selected);
                return;
            }
            case 4: {
                int ignored = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same toggle as mode 3, for the bugs option.
                boolean selected = activity.bugsSelected ^= true;
                FeedbackBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                TextView btnBugs = ((FeedbackBinding) binding).btnBugs;
                Intrinsics.checkNotNullExpressionValue(btnBugs, "binding!!.btnBugs");
                activity.styleOption(btnBugs, selected);
                return;
            }
            case 5: {
                int ignored = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same toggle as mode 3, for the face-details option.
                boolean selected = activity.faceDetailsSelected ^= true;
                FeedbackBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                TextView btnFaceDetails = ((FeedbackBinding) binding).btnFaceDetails;
                Intrinsics.checkNotNullExpressionValue(btnFaceDetails, "binding!!.btnFaceDetails");
                activity.styleOption(btnFaceDetails, selected);
                return;
            }
            case 6: {
                int ignored = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same toggle as mode 3, for the premium option.
                boolean selected = activity.premiumSelected ^= true;
                FeedbackBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                TextView btnPremium = ((FeedbackBinding) binding).btnPremium;
                Intrinsics.checkNotNullExpressionValue(btnPremium, "binding!!.btnPremium");
                activity.styleOption(btnPremium, selected);
                return;
            }
            default: {
                // Any mode above 6 comes here and toggles the distortion option.
                int ignored = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean selected = activity.distortionSelected ^= true;
                FeedbackBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                TextView btnDistortion = ((FeedbackBinding) binding).btnDistortion;
                Intrinsics.checkNotNullExpressionValue(btnDistortion, "binding!!.btnDistortion");
                activity.styleOption(btnDistortion, selected);
                return;
            }
        }
    }
}
