/*
 * Describes the iplog metamodel: namespace constants, integer ids for each classifier, ids for
 * each feature within its own class, and accessors for the classifier objects. Classifier ids run
 * from 0 to 10, while feature ids restart at 0 in each class, so COMMITTER__ACTIVE and
 * DOCUMENT_ROOT__MIXED are both 0. Literals holds the same objects, fetched once through
 * eINSTANCE.
 */
package org.eclipse.woolsey.iplog;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.woolsey.iplog.impl.IplogPackageImpl;

public interface IplogPackage extends EPackage {
	String eNAME = "iplog";
	String eNS_URI = "http://www.eclipse.org/projects/xml/iplog";
	String eNS_PREFIX = "iplog";
	IplogPackage eINSTANCE = IplogPackageImpl.init();
	int COMMITTER = 0;
	/**
	 * Feature ids are positions in the class's feature list, since IplogPackageImpl looks features
	 * up by index, so they must follow the order in which createPackageContents creates them.
	 */
	int COMMITTER__ACTIVE = 0;
	int COMMITTER__AFFILIATION = 1;
	int COMMITTER__COMMENTS = 2;
	int COMMITTER__FIRST_NAME = 3;
	int COMMITTER__HAS_COMMITS = 4;
	int COMMITTER__ID = 5;
	int COMMITTER__LAST_NAME = 6;
	int CONTRIBUTION = 1;
	int CONTRIBUTOR = 2;
	int CQ = 3;
	int DOCUMENT_ROOT = 4;
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
	int DOCUMENT_ROOT__IPLOG = 3;
	int IPLOG = 5;
	int LICENSE = 6;
	int META = 7;
	int PROJECT = 8;
	/**
	 * These two are data types, not classes, so they have no feature ids.
	 */
	int STATE_TYPE = 9;
	int STATE_TYPE_OBJECT = 10;
	EClass getCommitter();
	EClass getContribution();
	EClass getContributor();
	EClass getCq();
	EClass getDocumentRoot();
	EReference getDocumentRoot_Iplog();
	EClass getIplog();
	EClass getLicense();
	EClass getMeta();
	EClass getProject();
	EEnum getStateType();
	/**
	 * Reading any constant here goes through eINSTANCE and so builds and registers the package
	 * first.
	 */
	interface Literals {
		EClass COMMITTER = eINSTANCE.getCommitter();
		EClass CONTRIBUTION = eINSTANCE.getContribution();
		EClass CONTRIBUTOR = eINSTANCE.getContributor();
		EClass CQ = eINSTANCE.getCq();
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();
		EReference DOCUMENT_ROOT__IPLOG = eINSTANCE.getDocumentRoot_Iplog();
		EClass IPLOG = eINSTANCE.getIplog();
		EClass LICENSE = eINSTANCE.getLicense();
		EClass META = eINSTANCE.getMeta();
		EClass PROJECT = eINSTANCE.getProject();
		EEnum STATE_TYPE = eINSTANCE.getStateType();
	}
} //IplogPackage
