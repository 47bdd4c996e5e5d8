/*
 * Implementation of Contributor with no stored features; eStaticClass makes eClass() report the
 * CONTRIBUTOR class.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.woolsey.iplog.Contributor;
import org.eclipse.woolsey.iplog.IplogPackage;

public class ContributorImpl extends EObjectImpl implements Contributor {
	protected ContributorImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return IplogPackage.Literals.CONTRIBUTOR;
	}
} //ContributorImpl
