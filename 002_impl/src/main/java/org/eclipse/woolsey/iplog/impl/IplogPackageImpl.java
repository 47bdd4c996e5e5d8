/*
 * Builds and registers the iplog metamodel at run time. init() makes the package once:
 * createPackageContents creates empty classifiers and features in id order,
 * initializePackageContents gives them names, types, multiplicities and flags, freeze() closes the
 * package, and it then goes into the global EPackage registry under its namespace URI. The getters
 * return the fields filled by createPackageContents, so they give null until that step has run.
 * Features are looked up by index in each class's feature list, so the feature ids in IplogPackage
 * must follow the creation order used here.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.woolsey.iplog.Committer;
import org.eclipse.woolsey.iplog.Contribution;
import org.eclipse.woolsey.iplog.Contributor;
import org.eclipse.woolsey.iplog.Cq;
import org.eclipse.woolsey.iplog.DocumentRoot;
import org.eclipse.woolsey.iplog.Iplog;
import org.eclipse.woolsey.iplog.IplogFactory;
import org.eclipse.woolsey.iplog.IplogPackage;
import org.eclipse.woolsey.iplog.License;
import org.eclipse.woolsey.iplog.Meta;
import org.eclipse.woolsey.iplog.Project;
import org.eclipse.woolsey.iplog.StateType;

public class IplogPackageImpl extends EPackageImpl implements IplogPackage {
	/**
	 * Each classifier field stays null until createPackageContents assigns it.
	 */
	private EClass committerEClass = null;
	private EClass contributionEClass = null;
	private EClass contributorEClass = null;
	private EClass cqEClass = null;
	private EClass documentRootEClass = null;
	private EClass iplogEClass = null;
	private EClass licenseEClass = null;
	private EClass metaEClass = null;
	private EClass projectEClass = null;
	private EEnum stateTypeEEnum = null;
	/**
	 * Has no getter; callers find this data type by name, as getEClassifier("StateTypeObject").
	 */
	private EDataType stateTypeObjectEDataType = null;
	private IplogPackageImpl() {
		// Private, so init() is the only way to obtain a new package; it passes the factory
		// singleton as this package's factory.
		super(eNS_URI, IplogFactory.eINSTANCE);
	}
	/**
	 * Static, so the build runs at most once per class loader.
	 */
	private static boolean isInited = false;
	public static IplogPackage init() {
		// Later calls return whatever the registry holds under the namespace URI, normally the
		// instance put there at the end of the first call.
		if (isInited) return (IplogPackage)EPackage.Registry.INSTANCE.getEPackage(IplogPackage.eNS_URI);

		// An IplogPackageImpl already registered under the URI is reused; anything else there is
		// replaced by a new instance at the put below.
		Object registeredIplogPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		IplogPackageImpl theIplogPackage = registeredIplogPackage instanceof IplogPackageImpl ? (IplogPackageImpl)registeredIplogPackage : new IplogPackageImpl();

		// Set before the build steps, so a nested call to init() during them returns at once
		// instead of starting a second build.
		isInited = true;

		// Order matters: initializePackageContents reads the fields this call assigns, and
		// freeze() comes after both.
		theIplogPackage.createPackageContents();
		theIplogPackage.initializePackageContents();
		theIplogPackage.freeze();

		EPackage.Registry.INSTANCE.put(IplogPackage.eNS_URI, theIplogPackage);
		return theIplogPackage;
	}
	public EClass getCommitter() {
		return committerEClass;
	}
	public EClass getContribution() {
		return contributionEClass;
	}
	public EClass getContributor() {
		return contributorEClass;
	}
	public EClass getCq() {
		return cqEClass;
	}
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}
	public EReference getDocumentRoot_Iplog() {
		return getFeature(documentRootEClass, DOCUMENT_ROOT__IPLOG);
	}
	public EClass getIplog() {
		return iplogEClass;
	}
	public EClass getLicense() {
		return licenseEClass;
	}
	public EClass getMeta() {
		return metaEClass;
	}
	public EClass getProject() {
		return projectEClass;
	}
	public EEnum getStateType() {
		return stateTypeEEnum;
	}
	/**
	 * Guards against a second call, which would create duplicate classifiers and features.
	 */
	private boolean isCreated = false;
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Attributes are appended in id order, so index 3 in the committer's feature list is the
		// first-name attribute that COMMITTER__FIRST_NAME names.
		committerEClass = createEClass(COMMITTER);
		createEAttribute(committerEClass, COMMITTER__ACTIVE);
		createEAttribute(committerEClass, COMMITTER__AFFILIATION);
		createEAttribute(committerEClass, COMMITTER__COMMENTS);
		createEAttribute(committerEClass, COMMITTER__FIRST_NAME);
		createEAttribute(committerEClass, COMMITTER__HAS_COMMITS);
		createEAttribute(committerEClass, COMMITTER__ID);
		createEAttribute(committerEClass, COMMITTER__LAST_NAME);
		contributionEClass = createEClass(CONTRIBUTION);
		contributorEClass = createEClass(CONTRIBUTOR);
		cqEClass = createEClass(CQ);
		// The mixed attribute comes first at index 0 and the iplog reference fourth, matching
		// DOCUMENT_ROOT__IPLOG = 3.
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__IPLOG);
		iplogEClass = createEClass(IPLOG);
		licenseEClass = createEClass(LICENSE);
		metaEClass = createEClass(META);
		projectEClass = createEClass(PROJECT);
		// Created last so their classifier ids, 9 and 10, follow the nine classes.
		stateTypeEEnum = createEEnum(STATE_TYPE);
		stateTypeObjectEDataType = createEDataType(STATE_TYPE_OBJECT);
	}
	private boolean isInitialized = false;
	/**
	 * Also guarded, since it sets names and flags on the objects created above and must run only
	 * once.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Each class is concrete, not an interface, and backed by the generated interface given
		// here.
		initEClass(committerEClass, Committer.class, "Committer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// active is an optional EBoolean marked unsettable, so an instance tracks whether it was
		// ever set apart from its value; toString then shows <unset>, and isSetActive and
		// unsetActive exist for it.
		initEAttribute(getFeature(committerEClass, COMMITTER__ACTIVE), ecorePackage.getEBoolean(), "active", null, 0, 1, Committer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The string attributes are not unsettable, so for them eIsSet only means the value
		// differs from its null default and eUnset puts null back.
		initEAttribute(getFeature(committerEClass, COMMITTER__AFFILIATION), ecorePackage.getEString(), "affiliation", null, 0, 1, Committer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeature(committerEClass, COMMITTER__COMMENTS), ecorePackage.getEString(), "comments", null, 0, 1, Committer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeature(committerEClass, COMMITTER__FIRST_NAME), ecorePackage.getEString(), "firstName", null, 0, 1, Committer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// hasCommits is unsettable like active, so setting it to false still counts as set.
		initEAttribute(getFeature(committerEClass, COMMITTER__HAS_COMMITS), ecorePackage.getEBoolean(), "hasCommits", null, 0, 1, Committer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeature(committerEClass, COMMITTER__ID), ecorePackage.getEString(), "id", null, 0, 1, Committer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeature(committerEClass, COMMITTER__LAST_NAME), ecorePackage.getEString(), "lastName", null, 0, 1, Committer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(contributionEClass, Contribution.class, "Contribution", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(contributorEClass, Contributor.class, "Contributor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(cqEClass, Cq.class, "Cq", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Unbounded (-1) and not unique, so the same feature may occur in several entries; no
		// containing class is named.
		initEAttribute(getFeature(documentRootEClass, DOCUMENT_ROOT__MIXED), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A transient containment list of string-to-string map entries, which is why the
		// DocumentRoot interface exposes it as an EMap.
		initEReference(getFeature(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFeature(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -2 is EMF's unspecified multiplicity; transient, volatile and derived, so
		// the reference keeps no field of its own and its value lives in the mixed feature map, as
		// the extended metadata below arranges.
		initEReference(getDocumentRoot_Iplog(), this.getIplog(), null, "iplog", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(iplogEClass, Iplog.class, "Iplog", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(licenseEClass, License.class, "License", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(metaEClass, Meta.class, "Meta", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(projectEClass, Project.class, "Project", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Literals are added in enum order, ACTIVE with value 0 then WITHDRAWN with value 1.
		initEEnum(stateTypeEEnum, StateType.class, "StateType");
		addEEnumLiteral(stateTypeEEnum, StateType.ACTIVE);
		addEEnumLiteral(stateTypeEEnum, StateType.WITHDRAWN);

		// A second, serializable data type backed by the same StateType class, so text converts to
		// and from it as for the enum.
		initEDataType(stateTypeObjectEDataType, StateType.class, "StateTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

		// Puts the package into a resource named by its namespace URI, so references to its
		// classifiers can be written out by that URI.
		createResource(eNS_URI);

		// Runs last because the annotations attach to features created and named above.
		createExtendedMetaDataAnnotations();
	}
	@SuppressWarnings("unchecked")
	private <T extends EStructuralFeature> T getFeature(EClass eClass, int featureID) {
		return (T)eClass.getEStructuralFeatures().get(featureID);
	}
	protected void createExtendedMetaDataAnnotations() {
		// This is the annotation source that EMF's ExtendedMetaData reads when mapping the model
		// to XML.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// An empty name with kind mixed marks DocumentRoot as the document root, whose content is
		// a mixed feature map.
		addAnnotation(documentRootEClass, source, new String[] {"name", "", "kind", "mixed"});
		// The mixed attribute becomes an element wildcard that collects all element content.
		addAnnotation(getFeature(documentRootEClass, DOCUMENT_ROOT__MIXED), source, new String[] {"kind", "elementWildcard", "name", ":mixed"});
		addAnnotation(getFeature(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP), source, new String[] {"kind", "attribute", "name", "xmlns:prefix"});
		addAnnotation(getFeature(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION), source, new String[] {"kind", "attribute", "name", "xsi:schemaLocation"});
		// Maps the iplog reference to an element named iplog in the package's own namespace; this
		// is what makes setIplog store its value as an entry of the mixed map.
		addAnnotation(getDocumentRoot_Iplog(), source, new String[] {"kind", "element", "name", "iplog", "namespace", "##targetNamespace"});
	}
} //IplogPackageImpl
