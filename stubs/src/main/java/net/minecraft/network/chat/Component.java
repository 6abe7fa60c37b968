// Stand-in for Minecraft 26.1.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;

import net.minecraft.locale.Language;

/**
 * A literal text, or a translation key with arguments, with a style and appended siblings.
 */
public class Component {
    private final String text;
    private final Object[] args;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component empty() {
        return literal("");
    }

    /**
     * This component's own text, without siblings: a key resolves through the language table and
     * each %s takes the next argument.
     */
    public String getContents() {
        if (args == null) {
            return text;
        }
        // Only plain %s markers are filled, in order; Minecraft's translations also take numbered
        // %1$s markers and %% for a percent sign.
        String result = Language.getOrDefault(text);
        for (Object arg : args) {
            String value = arg instanceof Component component ? component.getString() : String.valueOf(arg);
            result = result.replaceFirst("%s", Matcher.quoteReplacement(value));
        }
        return result;
    }

    public String getString() {
        StringBuilder result = new StringBuilder(getContents());
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    public Style getStyle() {
        return style;
    }

    public List<Component> getSiblings() {
        return siblings;
    }

    public Component copy() {
        Component copy = new Component(text, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    public Component withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }
}
