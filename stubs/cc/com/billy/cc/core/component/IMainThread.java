// Stand-in for the CC component router library (not served by any registry): a component that
// implements this runs onCall on the main thread for the actions where this returns true.
package com.billy.cc.core.component;

public interface IMainThread {
    Boolean shouldActionRunOnMainThread(String actionName, CC cc);
}
