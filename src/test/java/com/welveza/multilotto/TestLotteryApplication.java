/*
 * Stands in for the app's Application during Robolectric runs and resets every non-static-final
 * field of the app's compiled classes before each start. The first onCreate finds these fields by
 * reflection over target/classes and records their values. Each later onCreate writes the recorded
 * values back. In both cases the app's own onCreate runs afterwards.
 */
package com.welveza.multilotto;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Host support: Robolectric uses this in place of LotteryApplication. Each test is a new start of
 * the app, but tests share one JVM, so the app's static fields are first put back to the values
 * they had before any test ran (as in a new process); then the app's own onCreate runs.
 */
public class TestLotteryApplication extends LotteryApplication {

	/**
	 * Static, so it outlives each Application instance; null means no start has happened yet in
	 * this JVM.
	 */
	private static Map<Field, Object> firstValues;

	@Override
	public void onCreate() {
		try {
			if (firstValues == null) {
				firstValues = new HashMap<>();
				for (Field field : appStaticFields()) {
					// Only references are recorded, so a reassigned field is reset, but changes
					// made inside a shared mutable object are not.
					firstValues.put(field, field.get(null));
				}
			} else {
				for (Map.Entry<Field, Object> entry : firstValues.entrySet()) {
					entry.getKey().set(null, entry.getValue());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}

	private List<Field> appStaticFields() {
		Path classes = Paths.get("target/classes");
		try (Stream<Path> files = Files.walk(classes)) {
			// For example, "com/welveza/multilotto/X.class" loses its last 6 characters and
			// becomes "com.welveza.multilotto.X"; this relies on '/' being the path separator.
			List<String> names = files.map(path -> classes.relativize(path).toString())
					.filter(name -> name.endsWith(".class"))
					.map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
					.collect(Collectors.toList());
			List<Field> fields = new java.util.ArrayList<>();
			for (String name : names) {
				for (Field field : getClassLoader().loadClass(name).getDeclaredFields()) {
					int modifiers = field.getModifiers();
					// Final statics are skipped because set cannot change them; setAccessible lets
					// private fields be read and reset.
					if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
						field.setAccessible(true);
						fields.add(field);
					}
				}
			}
			return fields;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
