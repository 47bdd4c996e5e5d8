/*
 * Creates iplog model objects from their metaclass and converts StateType values to and from
 * strings. init first looks up a factory already registered for the package's namespace URI and
 * constructs a new one only if none is found or the lookup throws, in which case the exception is
 * logged. create switches on the classifier ID and calls the matching typed creator.
 * createFromString and convertToString handle two data types, StateType and its object form, and
 * the object form delegates to the StateType methods. Any other classifier makes these methods
 * throw IllegalArgumentException.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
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

public class IplogFactoryImpl extends EFactoryImpl implements IplogFactory {
	public static IplogFactory init() {
		try {
			// The registry is keyed by eNS_URI, so whenever a factory is registered every caller
			// receives that same instance.
			IplogFactory theIplogFactory = (IplogFactory)EPackage.Registry.INSTANCE.getEFactory(IplogPackage.eNS_URI);
			if (theIplogFactory != null) {
				return theIplogFactory;
			}
		}
		catch (Exception exception) {
			// An exception during the lookup is logged, not rethrown, and control falls through to
			// build a new factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new IplogFactoryImpl();
	}

	public IplogFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only class IDs are listed here; a data type ID or an unknown ID reaches the default
		// branch and throws.
		switch (eClass.getClassifierID()) {
			case IplogPackage.COMMITTER: return createCommitter();
			case IplogPackage.CONTRIBUTION: return createContribution();
			case IplogPackage.CONTRIBUTOR: return createContributor();
			case IplogPackage.CQ: return createCq();
			case IplogPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case IplogPackage.IPLOG: return createIplog();
			case IplogPackage.LICENSE: return createLicense();
			case IplogPackage.META: return createMeta();
			case IplogPackage.PROJECT: return createProject();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case IplogPackage.STATE_TYPE:
				return createStateTypeFromString(eDataType, initialValue);
			case IplogPackage.STATE_TYPE_OBJECT:
				return createStateTypeObjectFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case IplogPackage.STATE_TYPE:
				return convertStateTypeToString(eDataType, instanceValue);
			case IplogPackage.STATE_TYPE_OBJECT:
				return convertStateTypeObjectToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Committer createCommitter() {
		CommitterImpl committer = new CommitterImpl();
		return committer;
	}

	public Contribution createContribution() {
		ContributionImpl contribution = new ContributionImpl();
		return contribution;
	}

	public Contributor createContributor() {
		ContributorImpl contributor = new ContributorImpl();
		return contributor;
	}

	public Cq createCq() {
		CqImpl cq = new CqImpl();
		return cq;
	}

	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	public Iplog createIplog() {
		IplogImpl iplog = new IplogImpl();
		return iplog;
	}

	public License createLicense() {
		LicenseImpl license = new LicenseImpl();
		return license;
	}

	public Meta createMeta() {
		MetaImpl meta = new MetaImpl();
		return meta;
	}

	public Project createProject() {
		ProjectImpl project = new ProjectImpl();
		return project;
	}

	public StateType createStateTypeFromString(EDataType eDataType, String initialValue) {
		// If StateType.get returns null, meaning no enumerator matches, the failure becomes an
		// IllegalArgumentException that names both the value and the data type.
		StateType result = StateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertStateTypeToString(EDataType eDataType, Object instanceValue) {
		// null maps to null; any other value becomes the result of its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public StateType createStateTypeObjectFromString(EDataType eDataType, String initialValue) {
		// The passed eDataType is ignored and the STATE_TYPE literal is used instead, so an error
		// message names StateType.
		return createStateTypeFromString(IplogPackage.Literals.STATE_TYPE, initialValue);
	}

	public String convertStateTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertStateTypeToString(IplogPackage.Literals.STATE_TYPE, instanceValue);
	}

	public IplogPackage getIplogPackage() {
		// The cast depends on the owning package of this factory being an IplogPackage.
		return (IplogPackage)getEPackage();
	}

	@Deprecated
	public static IplogPackage getPackage() {
		// This static accessor returns the package singleton without going through a factory
		// instance.
		return IplogPackage.eINSTANCE;
	}
} //IplogFactoryImpl
