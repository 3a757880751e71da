/* Stands in for the ad SDK's JavaScript engine (an ad web view): it evaluates the scripts it is given. */
package adcore;

public interface JsWorker {
    void evaluateJs(String script);
}
