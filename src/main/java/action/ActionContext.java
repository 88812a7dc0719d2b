package action;

/**
 * What an action is performed against (see app.callback2.BaseAction.perform).
 */
public interface ActionContext {
}
