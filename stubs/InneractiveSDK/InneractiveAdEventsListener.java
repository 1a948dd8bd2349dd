/*
 * Stand-in for the Inneractive ad SDK's listener of ad events; nothing here raises them.
 */
package InneractiveSDK;

public interface InneractiveAdEventsListener {

    void inneractiveOnReceiveAd();

    void inneractiveOnFailedToReceiveAd();

    void inneractiveOnClickAd();

    void inneractiveOnSkipAd();

    void inneractiveOnReceiveDefaultAd();
}
