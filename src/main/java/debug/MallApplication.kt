/*
 * Debug application class; its behavior comes entirely from ModuleApplication.
 */
package debug

import cn.zenrito.ModuleApplication

class MallApplication: ModuleApplication()
