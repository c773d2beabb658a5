// Stand-in for the host's base Informix meta model.
package org.jkiss.dbeaver.ext.informix.model;

import org.jkiss.dbeaver.ext.generic.model.meta.*;

public abstract class InformixMetaModel implements GenericMetaModel {
}
