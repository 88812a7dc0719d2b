package app.context;

import android.content.Context;

import app.service.Service;

/**
 * Supplies a Service and a Context to code holding neither.
 */
public interface ContextSource {

    Service getService();

    Context getContext();
}
