/*
 * An id of the form "namespace:value", with "minecraft" as the namespace when none is given.
 * Both parts are lower-case letters, digits, '_', '-' and '.'; the value may also hold '/'.
 */
package net.minecraft.core.util.collection;

import java.util.regex.Pattern;

import net.minecraft.core.util.HardIllegalArgumentException;

import org.jetbrains.annotations.NotNull;

public final class NamespaceID {
	@NotNull
	private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9_.-]+");
	@NotNull
	private static final Pattern VALUE = Pattern.compile("[a-z0-9_./-]+");

	@NotNull
	public final String namespace;
	@NotNull
	public final String value;

	public NamespaceID(@NotNull String id) throws HardIllegalArgumentException {
		int colon = id.indexOf(':');
		this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		this.value = id.substring(colon + 1);
		if (!NAMESPACE.matcher(this.namespace).matches() || !VALUE.matcher(this.value).matches()) {
			throw new HardIllegalArgumentException("Malformed namespace id '" + id + "'");
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NamespaceID other && this.namespace.equals(other.namespace) && this.value.equals(other.value);
	}

	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.value;
	}
}
