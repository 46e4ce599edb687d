// Stand-in for the host's context handed to a module on activation.
package cmf.client;

public interface IClientModuleContext
{
	AgentHandler getAgentHandler();

	DeviceHandler getDeviceHandler();
}
