/*
 * Runs one deferred action, picked by the integer kind and applied to a single stored target, so
 * one Runnable class serves many unrelated call sites. run() reads both final fields, casts the
 * target to the type its branch expects, and then acts. Some branches hold app logic: the
 * home-screen update countdown, binding the back camera for the AI vision screen, saving a string
 * queue to shared preferences, or timing out a messaging service bind request. The other branches
 * pass the target to a static method of an ad, analytics, login, messaging or worker library. The
 * instance keeps no state of its own beyond the two fields set at construction.
 */
package app.helpers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import adpools.AdHelper;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.firebase.messaging.SharedPreferencesQueue;
import com.google.firebase.messaging.WithinAppServiceConnection.BindRequest;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;

import currency.converter.exchange.ads.AdUnits;
import currency.converter.exchange.ui.activity.AIVisionActivity;
import currency.converter.exchange.ui.activity.BaseActivity;
import currency.converter.exchange.ui.activity.HomeActivity;
import currency.converter.exchange.ui.activity.LanguageActivity;
import currency.converter.exchange.ui.fragment.ConvertFragment;

import ui.binding.AIVisionBinding;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

import prefs.AppPreferences;

import worker.BackgroundWorker;
import worker.SequentialExecutor;
import worker.WorkerStep;

/**
 * Runnable shared by several callers; {@code kind} selects the work done on {@code target}.
 */
public final class RunnableTask implements Runnable
{
    /**
     * Selector read by run(); because it is final, a given instance always takes the same branch.
     */
    public final int kind;
    /**
     * The only argument the chosen branch receives; its runtime type must match that branch's
     * cast.
     */
    public final Object target;

    /**
     * Kinds 0 to 28 have their own branches, and any other value, negative or above 28, runs the
     * default branch, which needs a LanguageActivity target. A target whose type doesn't match the
     * cast for its kind throws ClassCastException when run, not when constructed.
     */
    public RunnableTask(final Object o, final int kind) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final void run() {
        // Local copies of the two fields; the switch and every branch read these.
        final int kind = this.kind;
        final Object target = this.target;
        // Exactly one branch runs per call, and each ends in break, so no case falls through into
        // the next.
        switch (kind) {
            // Listed first but taken only when kind matches no case label below.
            default: {
                final LanguageActivity languageActivity = (LanguageActivity) target;
                // Passes the language activity to AdHelper.loadAd along with AdUnits.nativeOb3Pool
                // and the two fixed arguments as written; their meaning is decided inside
                // AdHelper.
                AdHelper.loadAd(AdUnits.nativeOb3Pool, languageActivity, 25000L, 2);
                break;
            }
            case 28: {
                final HomeActivity homeActivity = (HomeActivity) target;
                // Read once, so the due check and the remaining-time calculation below both use
                // the same instant.
                final Calendar instance = Calendar.getInstance();
                // Both sides are epoch milliseconds. Once the update time is reached, progress is
                // reset to the full interval in seconds before onUpdateTimeReached runs; for
                // example, a 5-minute interval gives 300.
                if (instance.getTime().getTime() >= homeActivity.nextUpdateTime.getTime().getTime()) {
                    // The fragment field may be null, and progress is then skipped while the rest
                    // of the branch still runs.
                    final ConvertFragment h = homeActivity.convertFragment;
                    if (h != null) {
                        h.updateProgress(AppPreferences.getUpdateIntervalMinutes() * 60);
                    }
                    // This runs whether or not a fragment exists, and the break skips the
                    // remaining-time update.
                    homeActivity.onUpdateTimeReached();
                    break;
                }
                // Reached only when the current time is still before nextUpdateTime, so the
                // difference below is positive.
                final ConvertFragment h2 = homeActivity.convertFragment;
                if (h2 != null) {
                    // Otherwise progress is the remaining time in whole seconds, with integer
                    // division truncating it: 90,500 ms left gives 90. Without a ConvertFragment
                    // nothing is updated.
                    h2.updateProgress((int)(homeActivity.nextUpdateTime.getTime().getTime() - instance.getTime().getTime()) / 1000);
                    break;
                }
                break;
            }
            case 27: {
                // The cast runs before the log call, so a target that is not a BaseActivity throws
                // instead of logging.
                final BaseActivity baseActivity = (BaseActivity) target;
                // This branch only writes a log line and touches no activity state.
                Log.e("Home resume", "requestPermissionsLauncher done -> requestingPermission = false");
                break;
            }
            case 26: {
                final AIVisionActivity aiVisionActivity = (AIVisionActivity) target;
                final ProcessCameraProvider cameraProvider;
                try {
                    // get() blocks the thread running this task until the camera provider future
                    // completes.
                    cameraProvider = aiVisionActivity.cameraFuture.get();
                } catch (ExecutionException | InterruptedException e) {
                    // A failed or interrupted lookup ends run() with an unchecked exception that
                    // wraps the original cause, and nothing is bound.
                    throw new RuntimeException(e);
                }
                final Preview preview = new Preview.Builder().build();
                // Preview frames go to the previewView of the activity's binding, cast to
                // AIVisionBinding.
                preview.setSurfaceProvider(((AIVisionBinding) aiVisionActivity.binding).previewView.getSurfaceProvider());
                // imageCapture is assigned before binding is attempted, so the field already holds
                // the new capture use case even if binding later throws.
                aiVisionActivity.imageCapture = new ImageCapture.Builder().build();
                // The selector accepts only a back-facing lens, and CameraX throws from
                // bindToLifecycle when no camera matches it.
                final CameraSelector selector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                // The returned camera's control is stored on the activity for later use.
                final Camera camera = cameraProvider.bindToLifecycle(aiVisionActivity, selector, aiVisionActivity.imageCapture, preview);
                // Since the use cases are bound to the activity's lifecycle, CameraX opens and
                // closes the camera along with that activity.
                aiVisionActivity.cameraControl = camera.getCameraControl();
                break;
            }
            case 25: {
                final IUnityAdsInitializationListener unityAdsInitializationListener = (IUnityAdsInitializationListener) target;
                // The completion callback is called directly on whatever thread runs this task.
                unityAdsInitializationListener.onInitializationComplete();
                break;
            }
            case 24: {
                // Cases 24 down to 20 each pass the target to a static Unity Ads method and do
                // nothing else here.
                ScarBannerContainer.a((ScarBannerContainer) target);
                break;
            }
            case 23: {
                BannerView.a((BannerView) target);
                break;
            }
            case 22: {
                ShowOperationState.c((ShowOperationState) target);
                break;
            }
            case 21: {
                BiddingBaseManager.a((BiddingBaseManager) target);
                break;
            }
            case 20: {
                UnityAdsImplementation.a((IUnityAdsTokenListener) target);
                break;
            }
            case 19: {
                final BindRequest intentRequest = (BindRequest) target;
                StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                // If the intent has no action, StringBuilder appends the text "null" in its place.
                sb.append(intentRequest.intent.getAction());
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                // trySetResult does not throw if the task was already completed, so this timeout
                // can race with normal completion without failing.
                intentRequest.completion.trySetResult(null);
                // The bind request is completed with a null result, which releases anyone waiting
                // on its task.
                break;
            }
            case 18: {
                final SharedPreferencesQueue preferencesQueue = (SharedPreferencesQueue) target;
                // The deque is read while its own lock is held and the editor commits. Every
                // entry, including the last, is followed by the separator: [a, b] with "," is
                // stored as "a,b,", and an empty queue stores an empty string. commit() writes
                // synchronously, so the lock is held until the write finishes.
                synchronized (preferencesQueue.queue) {
                    // The editor comes from the queue's own preferences, and key names the single
                    // entry that is written.
                    final SharedPreferences.Editor edit = ((SharedPreferences) preferencesQueue.preferences).edit();
                    final String key = (String) preferencesQueue.key;
                    final StringBuilder sb2 = new StringBuilder();
                    final Iterator iterator = ((ArrayDeque<String>) preferencesQueue.queue).iterator();
                    while (iterator.hasNext()) {
                        sb2.append((String) iterator.next());
                        // The separator is added after every element, not only between elements.
                        sb2.append(preferencesQueue.separator);
                    }
                    // Each run stores the whole queue again under one key, replacing whatever
                    // value was there before.
                    edit.putString(key, sb2.toString()).commit();
                }
                break;
            }
            case 17: {
                final com.google.firebase.installations.FirebaseInstallations installations = (com.google.firebase.installations.FirebaseInstallations) target;
                // The installations instance gets a call with false and nothing more.
                installations.a(false);
                break;
            }
            case 16: {
                // No work runs on this thread; a WorkerStep of kind 26 is handed to the worker's
                // SequentialExecutor.
                final BackgroundWorker backgroundWorker = (BackgroundWorker) target;
                ((SequentialExecutor) backgroundWorker.executor).enqueue(new WorkerStep(backgroundWorker, 26));
                break;
            }
            case 15: {
                // Cases 15 down to 2 pass the target to static methods of the Facebook SDK classes
                // named in each line.
                ToolTipPopup.b((ToolTipPopup) target);
                break;
            }
            case 14: {
                DeviceAuthDialog.h((DeviceAuthDialog) target);
                break;
            }
            case 13: {
                // Here the target is a File array, not a cache instance as in case 12.
                FileLruCache.b((File[]) target);
                break;
            }
            case 12: {
                FileLruCache.a((FileLruCache) target);
                break;
            }
            case 11: {
                FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback) target);
                break;
            }
            case 10: {
                FetchedAppGateKeepersManager.a((FetchedAppGateKeepersManager.Callback) target);
                break;
            }
            case 9: {
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) target);
                break;
            }
            case 8: {
                // The target is the completion source handed to Task.Companion.e.
                Task.Companion.e((TaskCompletionSource)target);
                break;
            }
            case 7: {
                CancellationTokenSource.a((CancellationTokenSource) target);
                break;
            }
            case 6: {
                ViewObserver.a((ViewObserver) target);
                break;
            }
            case 5: {
                CodelessMatcher.a((CodelessMatcher) target);
                break;
            }
            case 4: {
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) target);
                break;
            }
            case 3: {
                // The target is an Android Bundle passed straight through.
                UserDataStore.b((Bundle) target);
                break;
            }
            case 2: {
                // The target is a FlushReason value, not an object that owns the queue.
                AppEventQueue.e((FlushReason) target);
                break;
            }
            case 1: {
                // Cases 1 and 0 pass AppLovin ad objects to their own classes' static methods.
                MaxAdPlacer.b((MaxAdPlacer) target);
                break;
            }
            case 0: {
                MaxNativeAdView.c((MaxNativeAdView) target);
                break;
            }
        }
    }
}
