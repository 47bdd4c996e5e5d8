/*
 * Root of an iplog XML document: the mixed feature map holds its content, the two maps hold
 * namespace prefixes and schema locations, and iplog is its top element.
 */
package org.eclipse.woolsey.iplog;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {
	FeatureMap getMixed();
	EMap<String, String> getXMLNSPrefixMap();
	EMap<String, String> getXSISchemaLocation();
	Iplog getIplog();
	void setIplog(Iplog value);
} // DocumentRoot
