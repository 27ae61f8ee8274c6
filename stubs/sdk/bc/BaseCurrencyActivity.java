// Stand-in for the SCAR adapter inside the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
// Despite its name in the tree, this is the adapter's ad metadata (placement id and query id),
// not an app screen: no app class has these fields.
package bc;

/** Ad metadata read by com.unity3d.scar.adapter.common.a_2 (a and b). */
public class BaseCurrencyActivity {

    public String placementId;

    public String queryId;
}
