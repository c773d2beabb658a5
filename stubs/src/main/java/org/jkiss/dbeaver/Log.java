// Stand-in for the host's log, over java.util.logging.
package org.jkiss.dbeaver;

import java.util.logging.*;

public class Log {

    private final Logger logger;

    private Log(Logger logger) {
        this.logger = logger;
    }

    public static Log getLog(Class<?> type) {
        return new Log(Logger.getLogger(type.getName()));
    }

    public void debug(Object message) {
        logger.fine(String.valueOf(message));
    }

    public void warn(Object message) {
        logger.warning(String.valueOf(message));
    }

    public void error(Object message) {
        logger.severe(String.valueOf(message));
    }
}
