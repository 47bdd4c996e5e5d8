/*
 * Enumeration of a state with two values, active and withdrawn, each carrying an int value, a name
 * and a literal that toString returns.
 */
package org.eclipse.woolsey.iplog;

import org.eclipse.emf.common.util.Enumerator;

public enum StateType implements Enumerator {
	ACTIVE(0, "active", "active"),
	WITHDRAWN(1, "withdrawn", "withdrawn");
	/**
	 * Matches on the literal through toString; unknown text, including null, gives null rather
	 * than an exception.
	 */
	public static StateType get(String literal) {
		for (StateType result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	private final int value;
	private final String name;
	private final String literal;
	private StateType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	public int getValue() {
		return value;
	}
	public String getName() {
		return name;
	}
	public String getLiteral() {
		return literal;
	}
	@Override
	public String toString() {
		return literal;
	}
} //StateType
