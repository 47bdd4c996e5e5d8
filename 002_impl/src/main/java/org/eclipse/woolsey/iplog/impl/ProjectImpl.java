/*
 * Implementation of Project without stored features; eStaticClass links instances to the PROJECT
 * class.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.woolsey.iplog.Project;
import org.eclipse.woolsey.iplog.IplogPackage;

public class ProjectImpl extends EObjectImpl implements Project {
	protected ProjectImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return IplogPackage.Literals.PROJECT;
	}
} //ProjectImpl
