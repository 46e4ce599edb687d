/*
 * Supplies the abstract activator's handler factory with a PsmHandler bound to the given client
 * module context.
 */
package cmf.psm.v1.psm.hirschmannit_dap.src;

import cmf.client.IClientModuleContext;
import cmf.psm.v1.moduleabstract.AbstractModuleActivator;
import cmf.psm.v1.moduleif.PsmHandlerIf;

public class ModuleActivator extends AbstractModuleActivator
{
	@Override
	protected PsmHandlerIf createPsmHandler(IClientModuleContext clientModuleContext)
	{
		return new PsmHandler(clientModuleContext);
	}

}
