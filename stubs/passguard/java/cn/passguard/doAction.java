// Stand-in for the PassGuard secure keyboard SDK (cn.passguard): the action run when its keyboard
// shows or hides.
package cn.passguard;

public interface doAction {
    void doActionFunction();
}
