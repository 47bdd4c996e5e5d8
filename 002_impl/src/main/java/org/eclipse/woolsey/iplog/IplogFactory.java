/*
 * Creates an instance of each model class and reaches the package. eINSTANCE comes from
 * IplogFactoryImpl.init(), run when this interface is first initialized.
 */
package org.eclipse.woolsey.iplog;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.woolsey.iplog.impl.IplogFactoryImpl;

public interface IplogFactory extends EFactory {
	IplogFactory eINSTANCE = IplogFactoryImpl.init();
	Committer createCommitter();
	Contribution createContribution();
	Contributor createContributor();
	Cq createCq();
	DocumentRoot createDocumentRoot();
	Iplog createIplog();
	License createLicense();
	Meta createMeta();
	Project createProject();
	IplogPackage getIplogPackage();
} //IplogFactory
