// Stand-in for Minecraft 26.1.
package net.minecraft.nbt;

import java.util.Optional;
import java.util.TreeMap;

public class CompoundTag {
    private final TreeMap<String, Object> values = new TreeMap<>();

    /**
     * Only a stored Double matches; Minecraft's getDouble also reads other number tags.
     */
    public Optional<Double> getDouble(String key) {
        return values.get(key) instanceof Double value ? Optional.of(value) : Optional.empty();
    }

    public Optional<String> getString(String key) {
        return values.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
