// Stand-in for the CC component router library (not served by any registry): a component answers
// the actions of its name; onCall returns true when the result is sent later via CC.sendCCResult.
package com.billy.cc.core.component;

public interface IComponent {
    String getName();

    boolean onCall(CC cc);
}
