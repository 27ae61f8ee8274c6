// Stand-in for the SCAR adapter inside the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
// Only the type of the SDK-internal field com.unity3d.scar.adapter.common.g_2.c, which nothing in the
// tree reads or writes. Not the app's ui.activity.car.CarLoanClickListener, a car-loan form click listener.
package bc;

public class CarLoanClickListener {
}
