package app.drawable.content;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the input, opacity and output animations and a merge mode. A change in any of them is
 * forwarded to every registered listener.
 */
public class MergePathsContent implements g6.c_2, h6.a_2.b_2 {
    public final String name;
    public final boolean hidden;
    public final List<h6.a_2.b_2> listeners = new ArrayList<>();
    public final l6.t_2.a_2 mode;
    public final h6.a_2 inputAnimation;
    public final h6.a_2 opacityAnimation;
    public final h6.a_2 outputAnimation;

    public MergePathsContent(m6.b_2 layer, l6.t_2 mergePathsModel) {
        name = mergePathsModel.c();
        hidden = mergePathsModel.g();
        mode = mergePathsModel.f();

        inputAnimation = mergePathsModel.e().a();
        opacityAnimation = mergePathsModel.b().a();
        outputAnimation = mergePathsModel.d().a();

        layer.i(inputAnimation);
        layer.i(opacityAnimation);
        layer.i(outputAnimation);
        inputAnimation.a(this);
        opacityAnimation.a(this);
        outputAnimation.a(this);
    }

    @Override
    public void b() {
        // Listeners are called in the order they were added.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).b();
        }
    }

    /**
     * There is no duplicate check, so a listener added twice gets two calls per change.
     */
    public void addListener(h6.a_2.b_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void c(List contentsBefore, List contentsAfter) {
        // Do nothing.
    }

    public h6.a_2 getOutputAnimation(){
        return outputAnimation;
    }

    public h6.a_2 getOpacityAnimation(){
        return opacityAnimation;
    }
    public h6.a_2 getInputAnimation(){
        return inputAnimation;
    }

    public l6.t_2.a_2 getMergeMode(){
        return mode;
    }

    public boolean isHidden(){
        return hidden;
    }
}
