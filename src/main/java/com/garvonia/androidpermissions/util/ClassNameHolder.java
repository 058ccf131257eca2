/*
 * Holds a class's simple name, read once when of creates the holder; the field stays mutable
 * afterwards.
 */
package com.garvonia.androidpermissions.util;

public final class ClassNameHolder {
	public String simpleName;

	private ClassNameHolder(Class clazz) {
		this.simpleName = clazz.getSimpleName();
	}

	public static ClassNameHolder of(Class clazz) {
		return new ClassNameHolder(clazz);
	}

}
