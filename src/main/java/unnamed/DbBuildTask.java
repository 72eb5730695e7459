/*
 * Constructing one starts a named thread that builds the database from DatabaseMaker's static path
 * and file name and the dictionary directory.
 */
package unnamed;

final class DbBuildTask implements Runnable
{
  private Thread thread; 

  DbBuildTask(String name)
  { thread = new Thread(this,name); 
    thread.start(); 
  }

  public final void run()
  { DatabaseBuilder.createDatabase(DatabaseMaker.dbPath,DatabaseMaker.fileName,AppState.dictionaryDir); }
}
