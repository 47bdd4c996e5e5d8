/*
 * Implementation of Contribution with no stored features; eStaticClass ties each instance to
 * CONTRIBUTION, which eClass() then reports.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.woolsey.iplog.Contribution;
import org.eclipse.woolsey.iplog.IplogPackage;

public class ContributionImpl extends EObjectImpl implements Contribution {
	protected ContributionImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return IplogPackage.Literals.CONTRIBUTION;
	}
} //ContributionImpl
