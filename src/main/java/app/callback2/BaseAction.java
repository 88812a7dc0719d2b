/*
 * Abstract base for an action that keeps a fixed kind and level, set once in the constructor, and
 * runs its work against an ActionContext in perform.
 */
package app.callback2;

import androidx.annotation.NonNull;

import action.ActionContext;

public abstract class BaseAction {

    public final int kind;
    public final int level;

    public BaseAction(int kind, int level) {
        this.kind = kind;
        this.level = level;
    }

    public abstract void perform(@NonNull ActionContext context);

}
