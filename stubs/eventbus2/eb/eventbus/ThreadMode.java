// Stand-in for the renamed EventBus-2 ThreadMode (eb.eventbus, not served by a registry).
package eb.eventbus;

public enum ThreadMode {
    MainThread, Async
}
