/*
 * Serves as the document root of an XML-backed iplog model. It holds a mixed feature map for
 * element content and two string-to-string maps, one for namespace prefixes and one for schema
 * locations; each is created the first time its getter is called. The iplog reference has no field
 * of its own: getIplog, setIplog and basicSetIplog all read or write it as an entry inside the
 * mixed feature map. The reflective methods route by feature ID. eIsSet reads the collection
 * fields directly, so a query never creates an empty collection.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.woolsey.iplog.DocumentRoot;
import org.eclipse.woolsey.iplog.Iplog;
import org.eclipse.woolsey.iplog.IplogPackage;

public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * Stays null until getMixed is first called; once created, it holds entries keyed by feature,
	 * including the iplog element.
	 */
	protected FeatureMap mixed;
	protected EMap<String, String> xMLNSPrefixMap;
	protected EMap<String, String> xSISchemaLocation;
	protected DocumentRootImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return IplogPackage.Literals.DOCUMENT_ROOT;
	}
	public FeatureMap getMixed() {
		if (mixed == null) {
			// The map is bound to this owner and to the MIXED feature ID, so its changes are
			// reported as changes to that feature.
			mixed = new BasicFeatureMap(this, IplogPackage.DOCUMENT_ROOT__MIXED);
		}
		return mixed;
	}
	@SuppressWarnings("unchecked")
	public EMap<String, String> getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Entries are EStringToStringMapEntryImpl objects, and the owner and feature ID tie
			// change notifications to this root.
			xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, IplogPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		}
		return (EMap<String, String>)xMLNSPrefixMap;
	}
	@SuppressWarnings("unchecked")
	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, IplogPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		}
		return (EMap<String, String>)xSISchemaLocation;
	}
	public Iplog getIplog() {
		// Reads the iplog entry out of the mixed map with proxy resolution on; returns null when
		// there is no such entry.
		return (Iplog)getMixed().get(IplogPackage.Literals.DOCUMENT_ROOT__IPLOG, true);
	}
	public NotificationChain basicSetIplog(Iplog newIplog, NotificationChain msgs) {
		// basicAdd changes the map without the inverse handshake and adds its notifications to
		// msgs, which the caller must dispatch.
		return ((FeatureMap.Internal)getMixed()).basicAdd(IplogPackage.Literals.DOCUMENT_ROOT__IPLOG, newIplog, msgs);
	}
	/**
	 * set replaces any existing iplog entry in the mixed map with the new value.
	 */
	public void setIplog(Iplog newIplog) {
		((FeatureMap.Internal)getMixed()).set(IplogPackage.Literals.DOCUMENT_ROOT__IPLOG, newIplog);
	}
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case IplogPackage.DOCUMENT_ROOT__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case IplogPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
			case IplogPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
			case IplogPackage.DOCUMENT_ROOT__IPLOG:
				return basicSetIplog(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case IplogPackage.DOCUMENT_ROOT__MIXED:
				// coreType true returns the raw FeatureMap; otherwise the wrapper view is
				// returned.
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case IplogPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				if (coreType) return getXMLNSPrefixMap();
				else return getXMLNSPrefixMap().map();
			case IplogPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				if (coreType) return getXSISchemaLocation();
				else return getXSISchemaLocation().map();
			case IplogPackage.DOCUMENT_ROOT__IPLOG:
				return getIplog();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IplogPackage.DOCUMENT_ROOT__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case IplogPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
				return;
			case IplogPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
				return;
			case IplogPackage.DOCUMENT_ROOT__IPLOG:
				setIplog((Iplog)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case IplogPackage.DOCUMENT_ROOT__MIXED:
				// Unsetting clears the collection in place rather than setting the field back to
				// null.
				getMixed().clear();
				return;
			case IplogPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				getXMLNSPrefixMap().clear();
				return;
			case IplogPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				getXSISchemaLocation().clear();
				return;
			case IplogPackage.DOCUMENT_ROOT__IPLOG:
				setIplog((Iplog)null);
				return;
		}
		super.eUnset(featureID);
	}
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case IplogPackage.DOCUMENT_ROOT__MIXED:
				// Null and empty both count as not set.
				return mixed != null && !mixed.isEmpty();
			case IplogPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case IplogPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case IplogPackage.DOCUMENT_ROOT__IPLOG:
				// Unlike the cases above, this goes through getIplog, which creates the mixed map
				// if it is still null.
				return getIplog() != null;
		}
		return super.eIsSet(featureID);
	}
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// Only mixed is printed; the two maps are left out.
		result.append(mixed);
		result.append(')');
		return result.toString();
	}
} //DocumentRootImpl
