/*
 * Collects bug fields under fixed field names and hands them to BugzillaClient as NameValuePair
 * form parameters for bug creation. The constructor fills product and component, and every setter
 * stores one pair through set. Setting a key again replaces its earlier value. asNameValuePairs
 * and toString both read the same map in HashMap order, which is unspecified.
 */
package org.eclipse.woolsey.bugzilla;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.NameValuePair;

public class BugData {
	/**
	 * Keys match the pair names, so the map never holds two entries for one field.
	 */
	Map<String, NameValuePair> pairs = new HashMap<String, NameValuePair>();

	public BugData(String product, String component) {
		setProduct(product);
		setComponent(component);
	}
	
	public void setProduct(String product) {
		set("product", product);
	}

	public void setComponent(String component) {
		set("component", component);
	}

	public void setVersion(String version) {
		set("version", version);
	}

	public void setAssignedTo(String id) {
		set("assigned_to", id);
	}

	public void setCc(String cc) {
		set("cc", cc);
	}
	
	public void setShortDescription(String description) {
		set("short_desc", description);
	}

	public void setComment(String comment) {
		set("comment", comment);
	}

	public void setOperatingSystem(String os) {
		set("op_sys", os);
	}

	public void setPlatform(String platform) {
		set("rep_platform", platform);
	}

	public void setPriority(String priority) {
		set("priority", priority);
	}

	public void setSeverity(String severity) {
		set("bug_severity", severity);
	}

	public void setKeywords(String keywords) {
		set("keywords", keywords);
	}

	public void setFormName(String value) {
		set("form_name", value);
	}

	/**
	 * Public so that fields without a named setter can still be sent.
	 */
	public void set(String name, String value) {
		pairs.put(name, new NameValuePair(name, value));
	}

	/**
	 * Copies the map's values into a fresh array sized to the map. For example, a BugData with
	 * only product, component and short_desc set gives an array of three.
	 */
	NameValuePair[] asNameValuePairs() {
		NameValuePair[] data = new NameValuePair[pairs.size()];
		int index = 0;
		for (NameValuePair pair : pairs.values()) {
			data[index++] = pair;
		}
		return data;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for (NameValuePair pair : pairs.values()) {
			builder.append(pair.getName());
			builder.append('=');
			builder.append(pair.getValue());
			builder.append('\n');
		}
		return builder.toString();
	}
}
