/*
 * Implementation of License without stored features; eStaticClass returns the LICENSE class that
 * eClass() reports.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.woolsey.iplog.License;
import org.eclipse.woolsey.iplog.IplogPackage;

public class LicenseImpl extends EObjectImpl implements License {
	protected LicenseImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return IplogPackage.Literals.LICENSE;
	}
} //LicenseImpl
