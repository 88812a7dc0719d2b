/*
 * Listener with one onClick method taking a non-null View.
 */
package app.listeners;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewClickListener {
    void onClick(@NotNull View view);
}
