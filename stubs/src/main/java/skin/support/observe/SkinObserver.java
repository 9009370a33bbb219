// Stands in for skin-support's SkinObserver: told when the skin changes.
package skin.support.observe;

public interface SkinObserver {
    void updateSkin(SkinObservable observable, Object o);
}
