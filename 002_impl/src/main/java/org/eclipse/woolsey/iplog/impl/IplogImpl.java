/*
 * Feature-less implementation of Iplog; eStaticClass links each instance to the IPLOG class from
 * the literals.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.woolsey.iplog.Iplog;
import org.eclipse.woolsey.iplog.IplogPackage;

public class IplogImpl extends EObjectImpl implements Iplog {
	protected IplogImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return IplogPackage.Literals.IPLOG;
	}
} //IplogImpl
