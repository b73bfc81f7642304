// Stand-in for NeoForge's ModConfigSpec: typed values kept in a TOML file through night-config.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private FileConfig file;

    // Corrects what is missing, of the wrong kind or out of range, and writes the file back.
    public void load(Path path) {
        // Here the spec opens, corrects and writes the file itself. In NeoForge the config tracker
        // handles the file, and the spec only accepts and corrects the loaded config.
        file = FileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();

        for (ConfigValue<?> value : values) {
            value.correct(file.get(value.path));
        }

        save();
    }

    public void save() {
        for (ConfigValue<?> value : values) {
            file.set(value.path, value.value);
        }

        file.save();
    }

    public static class ConfigValue<T> {
        List<String> path;
        Function<Object, T> corrector;
        private T value;

        private void correct(Object read) {
            value = corrector.apply(read);
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> section = new ArrayList<>();

        public void push(String name) {
            section.add(name);
        }

        public void pop() {
            section.remove(section.size() - 1);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, read -> read instanceof Boolean ? (Boolean) read : defaultValue);
        }

        // TOML integers are read as Integer or Long.
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, read -> read instanceof Integer || read instanceof Long
                    ? (int) Math.max(min, Math.min(max, ((Number) read).longValue())) : defaultValue);
        }

        // An integer is a number of this kind too, so scale = 2 reads as 2.0.
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, read -> read instanceof Number
                    ? Math.max(min, Math.min(max, ((Number) read).doubleValue())) : defaultValue);
        }

        public ModConfigSpec build() {
            return spec;
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, Function<Object, T> corrector) {
            value.path = new ArrayList<>(section);
            value.path.add(name);
            value.corrector = corrector;
            spec.values.add(value);
            return value;
        }
    }
}
