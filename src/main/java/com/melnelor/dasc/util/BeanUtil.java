/*
 * Provides helpers over beans and lists: it removes duplicates from a list in place and builds the
 * change text that services record. Both toChangeString forms first read a classpath dictionary of
 * name=label lines. They then read each listed property through a BeanWrapper, so the dictionary
 * decides which fields appear and in what order. Values print as text, with null shown as empty.
 */
package com.melnelor.dasc.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.core.io.ClassPathResource;

public class BeanUtil {

	/**
	 * Removes repeated elements in place, keeping the first of each and the order.
	 */
	public static void removeDuplicate(List list) {
		// LinkedHashSet keeps the order of first occurrence by equals and hashCode, so [b, a, b,
		// c] becomes [b, a, c]. The list must support clear and addAll, so a fixed-size list from
		// Arrays.asList throws.
		LinkedHashSet kept = new LinkedHashSet(list);
		list.clear();
		list.addAll(kept);
	}

	/**
	 * Lists label:value for each field of the dictionary.
	 */
	public static String toChangeString(Object bean, String dictionaryCode) {
		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
		List<String> changes = new ArrayList<String>();
		for (String[] field : readDictionary(dictionaryCode)) {
			// A dictionary line name=名称 and a name of app-1 give 名称:app-1; entries are joined with
			// commas.
			changes.add(field[1] + ":" + Objects.toString(wrapper.getPropertyValue(field[0]), ""));
		}
		return String.join(",", changes);
	}

	/**
	 * Lists label:old->new for each field of the dictionary whose value differs.
	 */
	public static String toChangeString(Object before, Object after, String dictionaryCode) {
		BeanWrapper oldBean = PropertyAccessorFactory.forBeanPropertyAccess(before);
		BeanWrapper newBean = PropertyAccessorFactory.forBeanPropertyAccess(after);
		List<String> changes = new ArrayList<String>();
		for (String[] field : readDictionary(dictionaryCode)) {
			Object oldValue = oldBean.getPropertyValue(field[0]);
			Object newValue = newBean.getPropertyValue(field[0]);
			// Objects.equals counts two nulls as equal, so a field null on both sides is skipped;
			// an empty result means no listed field changed.
			if (!Objects.equals(oldValue, newValue)) {
				// A sort number going from 1 to 5 gives 排序号:1->5, and a null old value prints as
				// empty, giving 通知用户:->someone, as in AppDmnTest.
				changes.add(field[1] + ":" + Objects.toString(oldValue, "") + "->" + Objects.toString(newValue, ""));
			}
		}
		return String.join(",", changes);
	}

	/**
	 * The fields of a dictionary as {name, label}, from the lines name=label of its file.
	 */
	private static List<String[]> readDictionary(String dictionaryCode) {
		// The code maps to dictionary/<code>.txt on the classpath; a missing file throws from
		// getInputStream and surfaces as UncheckedIOException.
		ClassPathResource file = new ClassPathResource("dictionary/" + dictionaryCode + ".txt");
		List<String[]> fields = new ArrayList<String[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.getInputStream(), StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				// Lines without = are skipped, and the split limit of 2 keeps any later = in the
				// label, so a=b=c gives {a, b=c}.
				if (line.contains("=")) {
					fields.add(line.split("=", 2));
				}
			}
		} catch (IOException e) {
			// Wrapping the exception spares every caller from declaring IOException.
			throw new UncheckedIOException(e);
		}
		return fields;
	}
}
