/*
 * Bundles several unrelated single-method callbacks into one class, and the integer kind picks the
 * behavior of apply while the other interface methods ignore it. apply with kind 0 returns null;
 * any other kind stores the given camera provider into a shared static instance and returns that
 * instance. The registrar, JSON, converter and tool-id methods each forward to one library call.
 */
package app.camera;

import android.util.JsonReader;
import com.google.firebase.components.ComponentRegistrar;
import convert.Converter;
import convert.ConverterConfig;
import convert.ConverterFactory;
import convert.Converters;
import functions.Transform;
import java.io.IOException;
import java.util.List;
import json.JsonParser;
import nullcheck.NullChecks;
import onekey.data.primitive.ToolIDAction;
import onekey.data.primitive.ToolId;
import registrars.RegistrarProcessor;

public final class CompositeAdapter implements Transform, ConverterFactory, RegistrarProcessor, JsonParser.Reader, ToolIDAction {
    /**
     * Fixed at construction and read only by apply, so one instance always takes the same branch
     * of apply.
     */
    public final int kind;

    public CompositeAdapter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final List processRegistrar(final ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default:
                final CameraXProvider cameraXProvider = (CameraXProvider) o;
                // The instance is a static shared by all callers, so each call of this branch
                // overwrites the provider it holds and returns the same object.
                final androidx.camera.lifecycle.b_2 instance = androidx.camera.lifecycle.b_2.c;
                instance.b = cameraXProvider;
                return instance;
            case 0:
                final Boolean b = (Boolean) o;
                final CameraSensorManager.Companion companion = CameraSensorManager.Companion;
                return null;
        }
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        return JsonParser.parse(jsonReader);
    }

    @Override
    public final Converter create(final ConverterConfig converterConfig) {
        return Converters.create(converterConfig, ConverterFactory.Defaults.Standard.INSTANCE);
    }

    @Override
    public final Object invoke(String name, ToolId id) {
        // Both arguments are checked for null first; the name is otherwise ignored and only the
        // id's searchable term is returned.
        NullChecks.checkParameter(name, "<anonymous parameter 0>");
        NullChecks.checkParameter(id, "id");
        return id.getSearchableTerm();
    }
}
